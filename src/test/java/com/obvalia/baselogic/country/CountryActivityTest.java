package com.obvalia.baselogic.country;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import classroomtest.AppUnderTest;

import com.obvalia.talk.baselogic.R;

import country.CountryManager;

import devserver.StandInServer;
import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The country list the online config points at is downloaded, listed, filtered, and the chosen one handed back. */
@RunWith(RobolectricTestRunner.class)
public class CountryActivityTest {

    private static String name(ListAdapter adapter, int position) {
        return ((TextView) adapter.getView(position, null, null).findViewById(R.id.text_country)).getText().toString();
    }

    @Test
    public void downloadedCountriesAreListedAndTheChosenOneReturned() throws Exception {
        String config = "{\"ret\":1,\"data\":{\"version\":1,\"resource\":{\"country\":{\"md5\":\"c1\",\"url\":\"https://res.example/files/country.json\"}}}}";
        String countries = "[{\"area\":\"86\",\"english\":\"China\",\"domain\":\"CN\"},{\"area\":\"65\",\"english\":\"Singapore\",\"domain\":\"SG\"},"
                + "{\"area\":\"44\",\"english\":\"Gate Island\",\"domain\":\"GI\",\"shadownation\":true}]";
        try (StandInServer server = StartRunner.standIn("/appconfig/get", config).download("/files/country.json", countries.getBytes("UTF-8"))) {
            StartRunner.consent();
            java.io.File file = new java.io.File(com.velraria.utils.AppDirManager.instance().dataDir() + "c1.txt");
            AppUnderTest.await(() -> file.length() > 0 ? true : null);
            assertEquals(3, CountryManager.getInstance().getCountryList().size());

            Intent open = new Intent(RuntimeEnvironment.getApplication(), CountryActivity.class).putExtra("exclude", true);
            CountryActivity picker = Robolectric.buildActivity(CountryActivity.class, open).setup().get();
            ListView list = picker.findViewById(R.id.list_country);
            assertEquals(2, list.getAdapter().getCount());
            ((EditText) picker.findViewById(R.id.edit_filter_text)).setText("sing");
            assertEquals(1, list.getAdapter().getCount());
            assertEquals("Singapore", name(list.getAdapter(), 0));

            list.performItemClick(null, 0, 0);
            ShadowActivity shadow = shadowOf(picker);
            assertEquals(Activity.RESULT_OK, shadow.getResultCode());
            assertEquals("65", shadow.getResultIntent().getStringExtra(CountryActivity.RESULT_COUNTRY_CODE));
            assertEquals("SG", shadow.getResultIntent().getStringExtra(CountryActivity.RESULT_DATA_COUNTRY_STRING_CODE));
        }
    }
}
