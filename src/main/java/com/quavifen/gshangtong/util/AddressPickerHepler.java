/*
 * Reads the region JSON once per process and flattens it into three parallel name lists for a
 * three-level picker. getInstance builds the single instance from the application context on its
 * first call. The constructor parses the asset with Gson and then walks province, city and
 * district, so all four lists are complete before any getter runs. The getters return the same
 * list objects on every call, so a change a caller makes to one is seen by every other caller.
 */
package com.quavifen.gshangtong.util;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavifen.gshangtong.bean.AddressJsonBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The region tree (assets/region.json: provinces, their cities, their districts) and the three
 * name lists an OptionsPickerView shows for it. The lists line up with getBeans(): option 1 index
 * i is getBeans().get(i), and so on; a level with no entries has an empty list.
 */
public class AddressPickerHepler {

    /**
     * Holds the one parsed tree; because getInstance is synchronized, two threads asking at once
     * still build it only once.
     */
    private static AddressPickerHepler instance;

    private final List<AddressJsonBean> beans;
    private final List<String> options1Items = new ArrayList<>();
    private final List<List<String>> options2Items = new ArrayList<>();
    private final List<List<List<String>>> options3Items = new ArrayList<>();

    public static synchronized AddressPickerHepler getInstance(Activity activity) {
        if (instance == null) {
            // Only the application context reaches the constructor, so the cached instance keeps
            // no reference to the calling activity.
            instance = new AddressPickerHepler(activity.getApplicationContext());
        }
        return instance;
    }

    private AddressPickerHepler(Context context) {
        // try-with-resources closes the asset stream whether parsing succeeds or throws, and
        // naming UTF-8 keeps the result independent of the platform default charset.
        try (Reader reader = new InputStreamReader(context.getAssets().open("region.json"), StandardCharsets.UTF_8)) {
            beans = new Gson().fromJson(reader, new TypeToken<List<AddressJsonBean>>() {
            }.getType());
        } catch (IOException e) {
            // A missing or unreadable asset makes getInstance throw this, and instance stays null,
            // so the next call tries the read again.
            throw new IllegalStateException("assets/region.json cannot be read", e);
        }
        for (AddressJsonBean province : beans) {
            options1Items.add(province.getTitle());
            List<String> cities = new ArrayList<>();
            List<List<String>> districtsOfCities = new ArrayList<>();
            // A province with null regiontwo still gets an empty city list and an empty district
            // list, so the indexes of all three lists stay aligned; e.g. a province 3 with no
            // cities gives options2Items.get(3) = [] and options3Items.get(3) = [].
            if (province.getRegiontwo() != null) {
                for (AddressJsonBean.RegiontwoBean city : province.getRegiontwo()) {
                    cities.add(city.getTitle());
                    List<String> districts = new ArrayList<>();
                    if (city.getRegionthree() != null) {
                        for (AddressJsonBean.RegiontwoBean.RegionthreeBean district : city.getRegionthree()) {
                            districts.add(district.getTitle());
                        }
                    }
                    // Added even when it is empty, so options3Items.get(i).get(j) exists for every
                    // city j of province i.
                    districtsOfCities.add(districts);
                }
            }
            options2Items.add(cities);
            options3Items.add(districtsOfCities);
        }
    }

    public List<AddressJsonBean> getBeans() {
        return beans;
    }

    public List<String> getOptions1Items() {
        return options1Items;
    }

    public List<List<String>> getOptions2Items() {
        return options2Items;
    }

    public List<List<List<String>>> getOptions3Items() {
        return options3Items;
    }
}
