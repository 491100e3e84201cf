/*
 * Three-level picker data: each province holds its cities, and each city holds its district names
 * as plain strings.
 */
package com.iss.androidoa.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省市区选择数据（assets/province.json）：省 name，城市 city，每个城市的区县 area
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    /**
     * The getter name differs from the field; the field name city is the one that matches the data
     * key.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * The picker wheel shows the province name; CityBean does not implement IPickerViewData.
     */
    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
