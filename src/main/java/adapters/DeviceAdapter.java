/*
 * Turns one flat list into rows of two kinds, choosing the header or the device layout by whether
 * an entry's header char is non-zero. The known and strange counts live beside the list and only
 * fill the header text, so update takes all three together and then redraws every row. Only device
 * rows get a click handler.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalratra.whoisconnected.R;

import java.util.List;

import models.Device;

/**
 * The devices of a network: the unknown ones under a header with their count, then the known
 * ones under theirs. A header is a Device made from its letter ('u' unknown, 'k' known); a tap on
 * a device row hands that device to the listener.
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceHolder> {

    private static final int TYPE_DEVICE = 0;
    private static final int TYPE_HEADER = 1;

    private final Context context;
    private final OnDeviceClickListener listener;
    private final Activity activity;
    /**
     * Replaced wholesale by update; the adapter keeps the caller's list itself, not a copy.
     */
    private List<Device> devices;
    /**
     * Counts shown in the two headers as format arguments; they are not worked out from the list.
     */
    private int known;
    private int strange;

    public DeviceAdapter(Context context, OnDeviceClickListener listener, Activity activity,
                         List<Device> devices, int known, int strange) {
        this.context = context;
        this.listener = listener;
        this.activity = activity;
        this.devices = devices;
        this.known = known;
        this.strange = strange;
    }

    public void update(List<Device> devices, int known, int strange) {
        this.devices = devices;
        this.known = known;
        this.strange = strange;
        // Rebinds all rows, so the headers pick up new counts even when the list itself is
        // unchanged.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any non-zero header char, such as 'u' or 'k', selects the header layout.
        return devices.get(position).getHeader() != 0 ? TYPE_HEADER : TYPE_DEVICE;
    }

    @NonNull
    @Override
    public DeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? R.layout.item_device_header : R.layout.item_device;
        // Passing the parent with attachToRoot false gives the row its layout params and leaves
        // attaching it to the RecyclerView.
        return new DeviceHolder(activity.getLayoutInflater().inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceHolder holder, int position) {
        Device device = devices.get(position);
        if (device.getHeader() == 'u') {
            holder.nameText.setText(context.getString(R.string.unknown_devices_header, strange));
        } else if (device.getHeader() == 'k') {
            holder.nameText.setText(context.getString(R.string.known_devices_header, known));
        } else {
            // A device without a name falls back to its IP as the title.
            holder.nameText.setText(device.getName() != null ? device.getName() : device.getIp());
            holder.ipText.setText(device.getIp());
            holder.macText.setText(device.getMac());
            holder.stateText.setText(device.isOnline() ? R.string.device_online : R.string.device_offline);
            holder.stateText.setTextColor(ContextCompat.getColor(context,
                    device.isOnline() ? R.color.device_online : R.color.device_offline));
            // Set on each bind, so a recycled holder calls back with the device it shows now, not
            // the one it showed before.
            holder.itemView.setOnClickListener(view -> listener.onDeviceClicked(device));
        }
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * A row: a header has only its name text.
     */
    static class DeviceHolder extends RecyclerView.ViewHolder {

        final TextView nameText;
        /**
         * Null in header rows, whose layout has no such ids; onBindViewHolder touches only
         * nameText there.
         */
        final TextView ipText;
        final TextView macText;
        final TextView stateText;

        DeviceHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.device_name);
            ipText = view.findViewById(R.id.device_ip);
            macText = view.findViewById(R.id.device_mac);
            stateText = view.findViewById(R.id.device_state);
        }
    }

    public interface OnDeviceClickListener {
        void onDeviceClicked(Device device);
    }
}
