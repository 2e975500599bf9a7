package country;

import com.obvalia.baselogic.country.model.Country;
import com.obvalia.baselogic.serverconfig.OnlineResourceManager;
import com.velraria.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The country list, read from the "country" online resource (a JSON array of Country objects)
 * and read again whenever OnlineResourceManager downloads a new copy.
 */
public class CountryManager implements OnlineResourceManager.ResourceDownloadListener {

    private static final String UTF8 = "UTF-8";
    private static volatile CountryManager sInstance;

    private final ArrayList<Country> mCountryList = new ArrayList<>();
    private final CopyOnWriteArraySet<OnCountryDataUpdateListener> mListeners = new CopyOnWriteArraySet<>();

    public static CountryManager getInstance() {
        if (sInstance == null) {
            synchronized (CountryManager.class) {
                if (sInstance == null) {
                    sInstance = new CountryManager();
                }
            }
        }
        return sInstance;
    }

    private CountryManager() {
        loadOnlineResource();
        OnlineResourceManager.getInstance().registerOnlineResourceDownloadListener(this);
    }

    private void loadOnlineResource() {
        File file = OnlineResourceManager.getInstance().getSourceFile("country");
        if (file == null) {
            return;
        }
        JSONArray jsonArray = FileUtils.loadJsonArrayFromFile(file, UTF8);
        if (jsonArray == null) {
            // An unparseable download is deleted and the current list kept.
            file.delete();
            return;
        }
        ArrayList<Country> countries = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject countryJson = jsonArray.optJSONObject(i);
            if (countryJson != null) {
                countries.add(new Country().parse(countryJson));
            }
        }
        mCountryList.clear();
        mCountryList.addAll(countries);
        for (OnCountryDataUpdateListener listener : mListeners) {
            listener.onCountryDataUpdate();
        }
    }

    public ArrayList<Country> getCountryList() {
        return mCountryList;
    }

    /**
     * @return the country whose code() is code, or null when none has it
     */
    public Country getCountry(String code) {
        for (Country country : mCountryList) {
            if (country.code().equals(code)) {
                return country;
            }
        }
        return null;
    }

    @Override
    public void onResourceDownloaded(OnlineResourceManager.DownloadType type) {
        if (type == OnlineResourceManager.DownloadType.kCountry) {
            loadOnlineResource();
        }
    }

    public void registerOnCountryDataUpdateListener(OnCountryDataUpdateListener listener) {
        mListeners.add(listener);
    }

    public void unregisterOnCountryDataUpdateListener(OnCountryDataUpdateListener listener) {
        mListeners.remove(listener);
    }

    public interface OnCountryDataUpdateListener {
        void onCountryDataUpdate();
    }
}
