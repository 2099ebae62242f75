/*
 * Seeds the router table from the bundled routers.json asset and reports start and end to a
 * SetupListener. onPreExecute calls onSetupStarted. doInBackground reads the asset, parses it with
 * Gson into Router objects and inserts them through the app database's router DAO. onPostExecute
 * then calls onSetupComplete on the main thread, whether or not anything was inserted.
 */
package app.speedtest;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.dalratra.whoisconnected.database.AppDatabase;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import helpers.ThemeHelper;
import listeners.SetupListener;
import models.Router;

public class RouterLoadTask extends AsyncTask<Void, Void, Void> {

    private Context context;
    private SetupListener listener;

    public RouterLoadTask(Context context, SetupListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        listener.onSetupComplete();

    }

    @Override
    protected Void doInBackground(Void... voids) {
        String json = ThemeHelper.readAssetFile(context, "routers.json");
        GsonBuilder builder = new GsonBuilder();
        // IDENTITY requires JSON keys to match the Router field names exactly. A key spelled any
        // other way leaves that field at its default value.
        builder.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY);
        Gson gson = builder.create();

        // The anonymous TypeToken subclass keeps the generic List<Router> type that erasure would
        // otherwise drop, so Gson builds Router objects rather than generic maps.
        Type listType = new TypeToken<List<Router>>() {
        }.getType();
        ArrayList<Router> routerList = gson.fromJson(json, listType);
        // Gson returns null for empty input. Nothing is inserted then, but onSetupComplete
        // still fires.
        if (routerList != null && routerList.size() > 0) {
            //insert into db
            AppDatabase.getInstance().routerDao().insertRouters(routerList);
        }
        return null;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onSetupStarted();
    }
}
