package app.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dalratra.whoisconnected.R;

import app.binding.IconTitleBinding;

public class GuideFragment extends Fragment {

    private final String tag = GuideFragment.class.getSimpleName();
    private IconTitleBinding binding;
    private int pageIndex;

    public static GuideFragment newInstance(int index) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.y1(args);
        return fragment;
    }

    @Override
    public void q0(Bundle savedInstanceState) {
        super.q0(savedInstanceState);
        // Without arguments, pageIndex stays 0 and the first page is shown.
        if (n() != null) pageIndex = n().getInt("index");
    }

    @Override
    public void k0(Bundle savedInstanceState) {
        super.k0(savedInstanceState);

        // binding is assigned in u0 and would be null here if u0 had not run first. Pages 1 and 2
        // share an icon, and any index other than 0, 1 or 2 gets the done icon.
        switch (pageIndex) {
            case 0:
                binding.iconImage.setImageResource(R.drawable.ic_solution);
                break;
            case 2:
            case 1:
                binding.iconImage.setImageResource(R.drawable.ic_task);
                break;
            default:
                binding.iconImage.setImageResource(R.drawable.ic_done);
        }
        // pageIndex must be a valid index in both string arrays, or this throws; the icon switch
        // above accepts any value.
        binding.titleText.setText(M().getStringArray(R.array.titles)[pageIndex]);
        binding.descriptionText.setText(M().getStringArray(R.array.descriptions)[pageIndex]);
    }

    @Override
    public View u0(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guide, container,
                false);
        return binding.getRoot();
    }

}
