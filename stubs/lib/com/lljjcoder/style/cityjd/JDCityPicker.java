// Replacement for the city picker library's JDCityPicker, written from this app's calls: province, city and
// district are picked one after another from lists read from city_data.txt (shipped next to this class).
package com.lljjcoder.style.cityjd;

import android.app.AlertDialog;
import android.content.Context;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class JDCityPicker {
    /** One line of the data file and the lines below it. */
    private static class Area {
        final String id;
        final String name;
        final List<Area> children = new ArrayList<>();

        Area(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private Context context;
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    /** The config's only show type is the one this picker has. */
    public void setConfig(JDCityConfig config) {
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        List<Area> provinces = load();
        pick("选择省份", provinces, province ->
                pick("选择城市", province.children, city ->
                        pick("选择区县", city.children, district -> listener.onSelected(
                                new ProvinceBean(province.id, province.name),
                                new CityBean(city.id, city.name),
                                new DistrictBean(district.id, district.name)))));
    }

    private interface OnPick {
        void onPick(Area area);
    }

    private void pick(String title, List<Area> areas, OnPick onPick) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).name;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(names, (dialog, which) -> onPick.onPick(areas.get(which)))
                .setOnCancelListener(dialog -> listener.onCancel())
                .show();
    }

    private static List<Area> load() {
        List<Area> provinces = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                JDCityPicker.class.getResourceAsStream("city_data.txt"), StandardCharsets.UTF_8))) {
            Area province = null;
            Area city = null;
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] parts = line.trim().split(" ", 2);
                Area area = new Area(parts[0], parts[1]);
                int level = (line.length() - line.trim().length()) / 2;
                if (level == 0) {
                    provinces.add(province = area);
                } else if (level == 1) {
                    province.children.add(city = area);
                } else {
                    city.children.add(area);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return provinces;
    }
}
