package com.dalratra.whoisconnected.views.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dalratra.whoisconnected.R;

import app.binding.DeviceInfoBinding;

import database.MacVendorDatabase;

import helpers.ThemeHelper;

import models.Device;
import models.MacAddressResolver;

/**
 * Shows one discovered device: its address, its MAC and the vendor of that MAC. The device comes
 * in the extras under the device_info key.
 */
public class DeviceInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeHelper.applyTheme(this);
        DeviceInfoBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_device_info);
        binding.setActivity(this);

        Device device = (Device) getIntent().getSerializableExtra(getString(R.string.device_info));
        String vendor = MacAddressResolver.resolve(device.getMac(), MacVendorDatabase.getInstance(this));
        binding.ipText.setText(device.getIp());
        binding.macText.setText(device.getMac());
        binding.vendorNameText.setText(vendor != null ? vendor : getString(R.string.not_available));
    }
}
