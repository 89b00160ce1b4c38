/*
 * Lazily built singleton that holds the option lists behind profile pickers: for each profile
 * field, a list of code strings and a list of display names read from string-array resources, plus
 * provinces and cities parsed from a JSON asset and generated age lists. The constructor runs
 * initData once, which fills every structure; after that the find methods translate between stored
 * codes, list positions and display names. A field is addressed by its int position in codeResIds,
 * which has to be the same position in nameResIds. The per-field getters at the end reread
 * resources on every call, while the other getters return the stored lists.
 */
package com.cyvaza.qiuai.data;

import android.content.Context;
import android.content.res.AssetManager;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.cyvaza.qiuai.App;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.util.JsonUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfileData {
    private static ProfileData instance = null;
    // 资料选项
    private Map codeValues = new ArrayMap();
    /**
     * Like codeValues, keyed by the Integer field index; the lookups pair the name at position k
     * with the code at position k of the same field, so both resource arrays must line up item by
     * item.
     */
    private Map nameValues = new ArrayMap();
    /**
     * Array order defines the int type used by every lookup: index 0 is education, 1 is height,
     * and so on; nameResIds lists the same fields in the same order, and reordering one without
     * the other would pair codes with the wrong names.
     */
    private int[] codeResIds = {R.array.profile_education_code, R.array.profile_height_code, R.array.profile_weight_code, R.array.profile_blood_type_code,
            R.array.profile_income_code, R.array.profile_work_code, R.array.profile_personal_characteristics_code, R.array.profile_house_code,
            R.array.profile_auto_code, R.array.profile_children_code, R.array.profile_marriage_code,
            R.array.profile_long_distance_relationship_code, R.array.profile_other_party_income_code, R.array.profile_other_party_work_code,
            R.array.profile_other_party_style_code, R.array.profile_living_with_other_party_parents_code, R.array.profile_other_party_age_code,
            R.array.profile_other_party_height_code, R.array.profile_other_party_education_code, R.array.profile_make_friend_status_code,
            R.array.profile_monologue_code, R.array.profile_premarital_sexual_behavior_code, R.array.profile_love_declaration_code};
    private int[] nameResIds = {R.array.profile_education, R.array.profile_height, R.array.profile_weight, R.array.profile_blood_type,
            R.array.profile_income, R.array.profile_work, R.array.profile_personal_characteristics, R.array.profile_house, R.array.profile_auto,
            R.array.profile_children, R.array.profile_marriage, R.array.profile_long_distance_relationship,
            R.array.profile_other_party_income, R.array.profile_other_party_work, R.array.profile_other_party_style,
            R.array.profile_living_with_other_party_parents, R.array.profile_other_party_age, R.array.profile_other_party_height,
            R.array.profile_other_party_education, R.array.profile_make_friend_status, R.array.profile_monologue, R.array.profile_premarital_sexual_behavior,
            R.array.profile_love_declaration};


    private Context context;
    /**
     * Maps the two-character prefix of a city id, for example "13" from "130200", to that group's
     * City objects in file order.
     */
    private Map citiesByProvince = new ArrayMap();
    private List provinces = new ArrayList();
    /**
     * One list of city names per prefix group, appended in the order groups first appear in the
     * city array, so position k lines up with provinces only when the JSON lists cities in
     * province order.
     */
    private ArrayList cityLists = new ArrayList();
    /**
     * Holds the province names, appended in the same order as provinces.
     */
    private ArrayList cityNames = new ArrayList();
    /**
     * Ages "18" to "100" as strings; ageRanges has one entry per age at the same index.
     */
    private ArrayList ages = new ArrayList();
    private ArrayList ageRanges = new ArrayList();

    private ProfileData() {
        // Reads the application-wide context from App, so it has to be set before the first
        // getInstance call; all resources and the asset below are read through it.
        context = App.context;
        initData();
    }

    private void initData() {
        loadCities();
        initAges();
        for (int i = 0; i < codeResIds.length; i++) {
            List codeValue = new ArrayList();
            // Resources.getStringArray throws if an id has no array; type i always gets the list
            // built from the i-th resource id.
            String[] codes = context.getResources().getStringArray(codeResIds[i]);
            for (int j = 0; j < codes.length; j++) {
                codeValue.add(codes[j]);
            }
            // The int i autoboxes to an Integer key, the same boxed type the lookups pass to get,
            // so the keys match.
            codeValues.put(i, codeValue);
        }
        for (int i = 0; i < nameResIds.length; i++) {
            List nameValue = new ArrayList();
            String[] names = context.getResources().getStringArray(nameResIds[i]);
            for (int j = 0; j < names.length; j++) {
                nameValue.add(names[j]);
            }
            nameValues.put(i, nameValue);
        }
    }

    /**
     * 解析城市json
     */
    private void loadCities() {
        AssetManager manager = context.getAssets();
        InputStream stream = null;
        try {
            try {
                // 读取assets目录下的城市json文件
                stream = manager.open("citys.json");
                // Sizes the buffer from available() and reads once, then decodes the whole asset
                // as a single UTF-8 string.
                byte[] buffer = new byte[stream.available()];
                stream.read(buffer);
                // 转换为string对象
                String json = new String(buffer, "utf-8");
                JSONObject jo = new JSONObject(json);
                // The root object is expected to hold a "province" array and a "city" array, each
                // item with "id" and "name".
                JSONArray provinceArray = JsonUtil.getJSONArray("province", jo);
                JSONArray cityArray = JsonUtil.getJSONArray("city", jo);
                List citiesItem = null;
                String provinceCode = null;
                ArrayList cityNameItem = null;
                for (int i = 0; i < provinceArray.length(); i++) {
                    JSONObject item = provinceArray.getJSONObject(i);
                    // Each province adds one entry to provinces and its name to cityNames, keeping
                    // both in array order.
                    Province province = new ProfileManager.Province(this);
                    province.setId(JsonUtil.getString("id", item));
                    province.setName(JsonUtil.getString("name", item));
                    provinces.add(province);
                    cityNames.add(province.getName());
                }

                for (int i = 0; i < cityArray.length(); i++) {
                    JSONObject item = cityArray.getJSONObject(i);
                    City city = new ProfileManager.City(this);
                    String id = JsonUtil.getString("id", item);
                    city.setId(id);
                    city.setName(JsonUtil.getString("name", item));
                    // The first two characters of a city id pick its group; an id shorter than two
                    // characters makes substring throw, which ends parsing through the catch
                    // below.
                    String thisProvinceCode = id.substring(0, 2);
                    city.setCode(thisProvinceCode);
                    // provinceCode starts null, so the first city always opens a group, and a new
                    // group opens whenever the prefix differs from the previous city's. Example:
                    // ids 110100, 110200, 120100 give group "11" with two cities and "12" with
                    // one. A prefix seen again after a different one opens a fresh group that
                    // replaces the earlier list in citiesByProvince while cityLists gains another
                    // entry.
                    if (!thisProvinceCode.equals(provinceCode)) {
                        citiesItem = new ArrayList();
                        cityNameItem = new ArrayList();
                        citiesByProvince.put(thisProvinceCode, citiesItem);
                        cityLists.add(cityNameItem);
                        provinceCode = thisProvinceCode;
                    }
                    if (citiesItem != null && cityNameItem != null) {
                        citiesItem.add(city);
                        cityNameItem.add(city.getName());
                    }
                }

            } catch (Exception e) {
                // Any read or parse failure is printed and the lists keep whatever was added
                // before it; construction still completes.
                e.printStackTrace();
            }

        } finally {
            try {
                // Runs whatever the outcome so the asset stream is released.
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化年龄选项及范围范围
     */
    private void initAges() {
        String currentAge;
        // Builds 83 ages and, for each, the ages from it up to 100: ageRanges.get(0) holds "18" to
        // "100" (83 items) and ageRanges.get(82) holds only "100", so the index of a chosen
        // minimum age selects the allowed maximums.
        for (int i = 18; i <= 100; i++) {
            currentAge = String.valueOf(i);
            ages.add(currentAge);
            ArrayList item = new ArrayList();
            ageRanges.add(item);
            for (int j = i; j <= 100; j++) {
                item.add(String.valueOf(j));
            }
        }
    }

    public static ProfileData getInstance() {
        // The first call builds the instance and runs all loading on the calling thread; later
        // calls return the same object.
        if (instance == null) {
            instance = new ProfileData();
        }
        return instance;
    }

    /**
     * desc:根据资料类型和码值，返回选项的索引值
     */
    public int findCodeIndex(int type, int code) {
        List codeValue = (List) codeValues.get(type);
        // Compares the code's decimal text with each stored string, so 5 matches "5" but not "05";
        // when nothing matches, the method falls back to index 0, the first option.
        for (int i = 0; i < codeValue.size(); i++) {
            if (((String) codeValue.get(i)).equals(String.valueOf(code))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * desc:根据区域码找到对应的城市索引
     */
    public int findCityIndex(String provinceId, String cityId) {
        // Blank ids give index 0. Otherwise only the list stored under provinceId is searched, so
        // provinceId has to be the two-character prefix key built in loadCities; a miss also gives
        // 0.
        if (TextUtils.isEmpty(provinceId) || TextUtils.isEmpty(cityId)) {
            return 0;
        }
        List cities = getCities(provinceId);
        for (int i = 0; i < cities.size(); i++) {
            if (cityId.equals(((City) cities.get(i)).getId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * desc:根据资料类型及码值返回对应的文字描述
     * 不适用于省、市
     *
     * @param type 资料的key
     * @param code 资料选项的码值
     * @return 码值对应的名称
     */
    public String findNameByValue(int type, String code) {
        // Stays empty when code is not in the field's code list; a match takes the name at the
        // same position from the name list.
        String name = "";
        List codeValue = (List) codeValues.get(type);
        List nameValue = (List) nameValues.get(type);
        for (int i = 0; i < codeValue.size(); i++) {
            if (code.equals(codeValue.get(i))) {
                name = (String) nameValue.get(i);
                break;
            }
        }
        return name;
    }

    public String getCodeAt(int type, int index) {
        List codeValue = (List) codeValues.get(type);
        // index is a position in the field's code list, such as a picker selection; outside 0 to
        // size-1, ArrayList.get throws.
        return (String) codeValue.get(index);
    }

    public String getNameByCode(int type, int code) {
        // Converts the int code to decimal text, so it matches stored codes exactly as
        // findNameByValue does.
        return findNameByValue(type, String.valueOf(code));
    }

    public List getNames(int type) {
        // Returns the stored list itself, shared with every caller, or null for a type with no
        // entry.
        return (List) nameValues.get(type);
    }

    public List getCities(String provinceCode) {
        // Keyed by the two-character prefix; an unknown key gives null rather than an empty list.
        return (List) citiesByProvince.get(provinceCode);
    }

    public int findProvinceIndex(String provinceId) {
        // Linear scan by id over provinces in file order; an empty id or no match gives 0.
        if (!TextUtils.isEmpty(provinceId)) {
            for (int i = 0; i < provinces.size(); i++) {
                if (provinceId.equals(((Province) provinces.get(i)).getId())) {
                    return i;
                }
            }
        }
        return 0;
    }

    public List getProvinces() {
        // This and the next four getters hand out the lists built at construction, so changes made
        // by a caller are seen by every later caller.
        return provinces;
    }

    public ArrayList getCityLists() {
        return cityLists;
    }

    public ArrayList getCityNames() {
        return cityNames;
    }

    public ArrayList getAges() {
        return ages;
    }

    public ArrayList getAgeRanges() {
        return ageRanges;
    }



    public ArrayList getHeightNames() {
        // This and each getter below read one string-array resource on every call and copy it into
        // a new ArrayList, so callers can change the result without touching the cached codeValues
        // and nameValues lists.
        String[] names = context.getResources().getStringArray(R.array.profile_height);
        ArrayList items = new ArrayList();
        for (int i = 0; i < names.length; i++) {
            items.add(names[i]);
        }
        return items;
    }

    public ArrayList getHeightCodes() {
        // Code getters pair with the name getter before them, matched by position, e.g. the height
        // code at index 3 belongs to the height name at index 3.
        String[] names = context.getResources().getStringArray(R.array.profile_height_code);
        ArrayList items = new ArrayList();
        for (int i = 0; i < names.length; i++) {
            items.add(names[i]);
        }
        return items;
    }

    public ArrayList getWeights() {
        String[] names = context.getResources().getStringArray(R.array.profile_weight);
        ArrayList items = new ArrayList();
        for (int i = 0; i < names.length; i++) {
            items.add(names[i]);
        }
        return items;
    }

    public ArrayList getWeightCodes() {
        String[] names = context.getResources().getStringArray(R.array.profile_weight_code);
        ArrayList items = new ArrayList();
        for (int i = 0; i < names.length; i++) {
            items.add(names[i]);
        }
        return items;
    }

    public ArrayList getBloodTypes() {
        String[] names = context.getResources().getStringArray(R.array.profile_blood_type);
        ArrayList items = new ArrayList();
        for (int i = 0; i < names.length; i++) {
            items.add(names[i]);
        }
        return items;
    }

    public ArrayList getBloodTypeCodes() {
        String[] names = context.getResources().getStringArray(R.array.profile_blood_type_code);
        ArrayList items = new ArrayList();
        for (int i = 0; i < names.length; i++) {
            items.add(names[i]);
        }
        return items;
    }

    public ArrayList getEducations() {
        String[] names = context.getResources().getStringArray(R.array.profile_education);
        ArrayList items = new ArrayList();
        for (int i = 0; i < names.length; i++) {
            items.add(names[i]);
        }
        return items;
    }

    public ArrayList getEducationCodes() {
        String[] names = context.getResources().getStringArray(R.array.profile_education_code);
        ArrayList items = new ArrayList();
        for (int i = 0; i < names.length; i++) {
            items.add(names[i]);
        }
        return items;
    }

    public ArrayList getWorks() {
        String[] names = context.getResources().getStringArray(R.array.profile_work);
        ArrayList items = new ArrayList();
        for (int i = 0; i < names.length; i++) {
            items.add(names[i]);
        }
        return items;
    }

    public ArrayList getWorkCodes() {
        String[] names = context.getResources().getStringArray(R.array.profile_work_code);
        ArrayList items = new ArrayList();
        for (int i = 0; i < names.length; i++) {
            items.add(names[i]);
        }
        return items;
    }

    public ArrayList getPersonalCharacteristics() {
        String[] names = context.getResources().getStringArray(R.array.profile_personal_characteristics);
        ArrayList items = new ArrayList();
        for (int i = 0; i < names.length; i++) {
            items.add(names[i]);
        }
        return items;
    }

    public ArrayList getPersonalCharacteristicCodes() {
        String[] names = context.getResources().getStringArray(R.array.profile_personal_characteristics_code);
        ArrayList items = new ArrayList();
        for (int i = 0; i < names.length; i++) {
            items.add(names[i]);
        }
        return items;
    }

    public ArrayList getHouses() {
        String[] names = context.getResources().getStringArray(R.array.profile_house);
        ArrayList items = new ArrayList();
        for (int i = 0; i < names.length; i++) {
            items.add(names[i]);
        }
        return items;
    }

    public ArrayList getHouseCodes() {
        String[] names = context.getResources().getStringArray(R.array.profile_house_code);
        ArrayList items = new ArrayList();
        for (int i = 0; i < names.length; i++) {
            items.add(names[i]);
        }
        return items;
    }

    public ArrayList getAutos() {
        String[] names = context.getResources().getStringArray(R.array.profile_auto);
        ArrayList items = new ArrayList();
        for (int i = 0; i < names.length; i++) {
            items.add(names[i]);
        }
        return items;
    }

    public ArrayList getAutoCodes() {
        String[] names = context.getResources().getStringArray(R.array.profile_auto_code);
        ArrayList items = new ArrayList();
        for (int i = 0; i < names.length; i++) {
            items.add(names[i]);
        }
        return items;
    }

    public ArrayList getChildren() {
        String[] names = context.getResources().getStringArray(R.array.profile_children);
        ArrayList items = new ArrayList();
        for (int i = 0; i < names.length; i++) {
            items.add(names[i]);
        }
        return items;
    }

    public ArrayList getChildrenCodes() {
        String[] names = context.getResources().getStringArray(R.array.profile_children_code);
        ArrayList items = new ArrayList();
        for (int i = 0; i < names.length; i++) {
            items.add(names[i]);
        }
        return items;
    }

    public ArrayList getMarriages() {
        String[] names = context.getResources().getStringArray(R.array.profile_marriage);
        ArrayList items = new ArrayList();
        for (int i = 0; i < names.length; i++) {
            items.add(names[i]);
        }
        return items;
    }


    public ArrayList getMarriageCodes() {
        // Same pattern as the other code getters; the list lines up by position with getMarriages.
        String[] names = context.getResources().getStringArray(R.array.profile_marriage_code);
        ArrayList items = new ArrayList();
        for (int i = 0; i < names.length; i++) {
            items.add(names[i]);
        }
        return items;
    }

}
