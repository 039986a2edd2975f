/*
 * Keeps app-wide state set up once in onCreate: the category titles and, per category id, a map of
 * section titles that screens look up together, plus the MainActivity instance, which that
 * activity stores when it is created. Also offers helpers for date text, random text and whether
 * ads may load.
 */
package com.ephesuscomputertechnologies.cscexamreviewer;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.format.DateFormat;

import app.exam.CategoryMap;
import app.exam.FilipinoSubCategories;
import app.exam.GeneralSubCategories;
import app.exam.MathSubCategories;
import app.exam.SubCategoryMap;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Holds the running MainActivity and the category and section titles that every screen reads.
 */
public class ECTCSCApp extends Application {

    public MainActivity mainActivity;
    public CategoryMap categories;
    /**
     * Maps a category id to that category's map of section id to section title; for example the
     * tests expect category 3 with section 2 to show Math - Word Problems.
     */
    public Map<String, Map<String, String>> subCategories;

    @Override
    public void onCreate() {
        super.onCreate();
        categories = new CategoryMap(this);
        // Keys are the category ids of CategoryMap.
        subCategories = new HashMap<>();
        subCategories.put("1", new SubCategoryMap(this));
        subCategories.put("2", new FilipinoSubCategories(this));
        subCategories.put("3", new MathSubCategories(this));
        subCategories.put("4", new GeneralSubCategories(this));
    }

    /**
     * Formats a date stored with pattern in the device's date and time formats; a value that does
     * not parse comes back as it is.
     */
    public String formatDate(ECTCSCApp app, String value, String pattern) {
        try {
            // A new SimpleDateFormat per call, in the default locale; parse reads from the start
            // and may ignore trailing text, and text it cannot read at all raises ParseException.
            Date date = new SimpleDateFormat(pattern).parse(value);
            // Date and time use the device's own formats, joined by one space.
            return DateFormat.getDateFormat(app).format(date) + " " + DateFormat.getTimeFormat(app).format(date);
        } catch (ParseException e) {
            return value;
        }
    }

    /**
     * Builds length characters, each drawn uniformly from the 62 letters and digits; zero or a
     * negative length gives an empty string.
     */
    public String randomString(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /**
     * Ads can only load with a connected network.
     */
    public boolean isAdsEnabled() {
        // With no active network getActiveNetworkInfo gives null, which counts as offline, as does
        // a network that exists but is not yet connected.
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

}
