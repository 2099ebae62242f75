package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalratra.whoisconnected.R;

import java.util.List;

import app.binding.RouterFormBinding;
import listeners.LoadMoreListener;
import models.Router;

/**
 * Lists routers with their default logins, and asks for the next page when a full list is
 * shown near its end.
 */
public class RouterAdapter extends RecyclerView.Adapter<RouterAdapter.RouterHolder> {

    /**
     * How many rows before the end of the list the next page is asked for.
     */
    private static final int LOAD_AHEAD = 5;
    private static final int NOT_ASKED = Integer.MIN_VALUE;

    private final LoadMoreListener listener;
    private List<Router> routers;
    private boolean fullList = true;

    /**
     * Id of the last router after which more routers were asked for.
     */
    private int askedAfter = NOT_ASKED;

    public RouterAdapter(List<Router> routers, LoadMoreListener listener) {
        this.routers = routers;
        this.listener = listener;
    }

    /**
     * Shows the given list; only a full list (not search results) asks for more pages.
     */
    public void updateItems(List<Router> routers, boolean fullList) {
        this.routers = routers;
        this.fullList = fullList;
        // a list that no longer ends where more was asked for may ask again,
        // one that still ends there had no more routers to give
        if (routers.isEmpty() || lastId() != askedAfter) {
            askedAfter = NOT_ASKED;
        }
        notifyDataSetChanged();
    }

    private int lastId() {
        return routers.get(routers.size() - 1).getId();
    }

    @NonNull
    @Override
    public RouterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RouterFormBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_router, parent, false);
        return new RouterHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RouterHolder holder, int position) {
        Router router = routers.get(position);
        holder.binding.nameText.setText(router.getName());
        holder.binding.ipAddress.setText(router.getIp());
        holder.binding.usernameText.setText(router.getUsername());
        holder.binding.passwordText.setText(router.getPassword());

        if (fullList && position >= routers.size() - LOAD_AHEAD && lastId() != askedAfter) {
            askedAfter = lastId();
            listener.loadMore(askedAfter);
        }
    }

    @Override
    public int getItemCount() {
        return routers.size();
    }

    static class RouterHolder extends RecyclerView.ViewHolder {
        private final RouterFormBinding binding;

        RouterHolder(RouterFormBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
