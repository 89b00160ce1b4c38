/*
 * A lazily created singleton that forwards each call to ProfileData, whose instance it fetches
 * once, when the manager is constructed. No method here copies or filters, so callers get whatever
 * ProfileData returns. The int type argument picks an option table, and the by-code, by-index and
 * list methods convert between a table's names, codes and positions.
 */
package com.cyvaza.qiuai.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile option tables of ProfileData under the names the zone screens use.
 */
public class ProfileManager {
    private static ProfileManager instance = null;
    /**
     * Taken at construction, so ProfileData.getInstance runs during the first
     * ProfileManager.getInstance call.
     */
    private final ProfileData data = ProfileData.getInstance();

    public static ProfileManager getInstance() {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    public List<Province> getProvinces() {
        return data.getProvinces();
    }

    public List<City> getCitiesByParentId(String provinceId) {
        return data.getCities(provinceId);
    }

    public int getProvinceIndexById(String provinceId) {
        return data.findProvinceIndex(provinceId);
    }

    public int getCityIndexById(String provinceId, String cityId) {
        return data.findCityIndex(provinceId, cityId);
    }

    public String getProfileDataByCode(int type, int code) {
        return data.getNameByCode(type, code);
    }

    public String getProfileDataCodeByIndex(int type, int index) {
        return data.getCodeAt(type, index);
    }

    public int getProfileDataIndexByCode(int type, int code) {
        return data.findCodeIndex(type, code);
    }

    public List<String> getProfileDataList(int type) {
        return data.getNames(type);
    }

    /** 身高选项 */
    public List<String> getNewProfileDataList() {
        // Returns the same ProfileData.getHeightCodes list as getHeightCode, which holds codes and
        // not the names that getHeigh returns.
        return data.getHeightCodes();
    }

    public ArrayList<String> getOtherPartyAgeitems() {
        return data.getAges();
    }

    public ArrayList<ArrayList<String>> getMaxAgeLists() {
        return data.getAgeRanges();
    }

    public ArrayList<String> getEdu() {
        return data.getEducations();
    }

    public ArrayList<String> getEduCode() {
        return data.getEducationCodes();
    }

    public ArrayList<String> getHeigh() {
        return data.getHeightNames();
    }

    public ArrayList<String> getHeightCode() {
        return data.getHeightCodes();
    }

    public ArrayList<String> getWeight() {
        return data.getWeights();
    }

    /**
     * Despite its name, this delegates to getCityNames, and getStrCities delegates to
     * getCityLists; go by those methods for what the lists hold.
     */
    public ArrayList<String> getStrProvinces() {
        return data.getCityNames();
    }

    public ArrayList<ArrayList<String>> getStrCities() {
        return data.getCityLists();
    }

    /** ProfileData fills its province table with these. */
    public static class Province extends com.cyvaza.qiuai.data.Province {
        /**
         * The owner is handed to the data package's Province; these nested types only rename it
         * for callers of this class.
         */
        public Province(ProfileData owner) {
            super(owner);
        }
    }

    /** ProfileData fills its city table with these. */
    public static class City extends com.cyvaza.qiuai.data.City {
        public City(ProfileData owner) {
            super(owner);
        }
    }
}
