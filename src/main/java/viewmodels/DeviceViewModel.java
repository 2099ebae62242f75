package viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.dalratra.whoisconnected.database.AppDatabase;

import java.util.List;

import models.Device;

/**
 * Gives the discovery screen the devices stored under a network, kept up to date.
 */
public class DeviceViewModel extends ViewModel {

    public LiveData<List<Device>> getDevicesByBssid(String bssid) {
        return AppDatabase.getInstance().deviceDao().observeByBssid(bssid);
    }
}
