/*
 * Shows one page of a guide. newInstance stores the page index in the arguments bundle, and
 * onCreate reads it back. onCreateView inflates the layout binding, and onActivityCreated fills in
 * the icon, title and description for that index. The index picks entries from two string-array
 * resources, so it must be a valid position in both.
 */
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
    /**
     * Stays 0 when no arguments were set, which shows the first page.
     */
    private int pageIndex;

    public static GuideFragment newInstance(int index) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        // The same "index" key is read back in onCreate.
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) pageIndex = getArguments().getInt("index");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // binding is assigned in onCreateView and would be null here if it had not run first. Pages 1 and 2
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
        // An index past the end of the array throws ArrayIndexOutOfBoundsException, for example
        // index 3 when the array holds three items.
        binding.titleText.setText(getResources().getStringArray(R.array.titles)[pageIndex]);
        binding.descriptionText.setText(getResources().getStringArray(R.array.descriptions)[pageIndex]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guide, container,
                false);
        return binding.getRoot();
    }

}
