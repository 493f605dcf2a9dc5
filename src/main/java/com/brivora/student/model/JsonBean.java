package com.brivora.student.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of assets/province.json, with its cities and each city's areas, for the address
 * picker.
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    /**
     * The text the picker shows for the province.
     */
    @Override
    public String getPickerViewText() {
        return name;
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
