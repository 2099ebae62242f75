package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalratra.whoisconnected.R;

import java.util.List;

import app.binding.SpeedTestItemBinding;
import listeners.ResultListener;
import models.Test;

/**
 * The speed test history: one row per result, with a control that deletes it. Binding the last
 * row asks the listener for the page after it.
 */
public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultHolder> {

    private List<Test> results;
    private final ResultListener listener;

    /**
     * The list is kept, not copied: the activity removes deleted results from it.
     */
    public ResultAdapter(List<Test> results, ResultListener listener) {
        this.results = results;
        this.listener = listener;
    }

    public void updateItems(List<Test> results) {
        this.results = results;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SpeedTestItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_speed_test, parent, false);
        return new ResultHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ResultHolder holder, int position) {
        Test result = results.get(position);
        SpeedTestItemBinding binding = holder.binding;
        String unit = binding.getRoot().getContext().getString(R.string.rate_unit);

        binding.datetimeText.setText(binding.getRoot().getContext()
                .getString(R.string.speed_test_date_network, result.getDate(), result.getNetworkName()));
        binding.downloadText.setText(result.getDownloadRate() + " " + unit);
        binding.uploadText.setText(result.getUploadRate() + " " + unit);
        binding.typeIcon.setOnClickListener(view -> listener.onDelete(result));
        binding.adContainer.setVisibility(View.GONE);

        // the last row asks for the page after it
        if (position == results.size() - 1) {
            listener.loadResults(result.getId());
        }
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    static class ResultHolder extends RecyclerView.ViewHolder {

        final SpeedTestItemBinding binding;

        ResultHolder(SpeedTestItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
