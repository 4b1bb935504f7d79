/*
 * Feeds a ListView three kinds of rows: position 0 shows the located city, position 1 a grid of
 * fixed hot cities, and each later position one city from the list passed in, with a letter header
 * where its pinyin group changes. updateLocateState changes the first row and redraws it. Taps on
 * any row go to the single OnCityClickListener. getLetterPosition lets a side index jump to the
 * first row of a group.
 */
package com.lanrefen.rooms.CtiyList.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrefen.rooms.CtiyList.model.City;
import com.lanrefen.rooms.CtiyList.model.LocateState;
import com.lanrefen.rooms.CtiyList.utils.PinyinUtils;
import com.lanrefen.rooms.Uitls.AutoNewLineLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表：第一行定位城市，第二行热门城市，其后按拼音首字母分组的全部城市
 */
public class CityListAdapter extends BaseAdapter {
    /**
     * The view-type constants double as positions: getItemViewType returns the position itself for
     * 0 and 1, and TYPE_CITY for every later row.
     */
    private static final int TYPE_LOCATE = 0;
    private static final int TYPE_HOT = 1;
    private static final int TYPE_CITY = 2;
    private static final String[] HOT_CITIES = {"北京", "上海", "广州", "深圳", "杭州", "南京", "成都", "武汉", "重庆"};

    private final Context context;
    private final List<City> cities = new ArrayList<>();
    private OnCityClickListener listener;
    /**
     * Starts as LOCATING, so the first row reads as in progress until updateLocateState reports a
     * result.
     */
    private int locateState = LocateState.LOCATING;
    private String locatedCity;

    public interface OnCityClickListener {
        void onCityClick(String name);

        void onLocateClick();
    }

    /**
     * The two placeholder City entries make real cities start at index 2, so cities.get(position)
     * matches the adapter position for every row; a null list leaves only the two fixed rows.
     */
    public CityListAdapter(Context context, List<City> allCities) {
        this.context = context;
        // 拼音 "0" 归入“定位”，"1" 归入“热门”（见 PinyinUtils）
        cities.add(new City("定位", "0"));
        cities.add(new City("热门", "1"));
        if (allCities != null) {
            cities.addAll(allCities);
        }
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    /**
     * @param state LocateState 里的状态
     * @param city  定位到的城市
     */
    public void updateLocateState(int state, String city) {
        locateState = state;
        locatedCity = city;
        notifyDataSetChanged();
    }

    /**
     * 某字母分组第一行的位置，没有该分组时返回 -1
     */
    public int getLetterPosition(String letter) {
        // Returns the first index whose pinyin first letter equals letter; the placeholders are
        // scanned too, so their pinyin values "0" and "1" take part in the match.
        for (int i = 0; i < cities.size(); i++) {
            if (letter.equals(PinyinUtils.getFirstLetter(cities.get(i).getPinyin()))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 0 gives 0 (locate), 1 gives 1 (hot), and 5 gives 2 (city).
        return position < TYPE_CITY ? position : TYPE_CITY;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public City getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case TYPE_LOCATE:
                // The locate row is rebuilt on every call and ignores convertView, so its text and
                // click action match the current locateState.
                return locateView();
            case TYPE_HOT:
                return hotView(convertView);
            default:
                return cityView(position, convertView);
        }
    }

    private View locateView() {
        LinearLayout row = section("定位城市");
        // A result counts as located only with SUCCESS and a non-empty name; SUCCESS with an empty
        // name shows the failure text and retries on tap.
        final boolean located = locateState == LocateState.SUCCESS && !TextUtils.isEmpty(locatedCity);
        String text;
        if (locateState == LocateState.LOCATING) {
            text = "正在定位...";
        } else if (located) {
            text = locatedCity;
        } else {
            text = "定位失败，点击重试";
        }
        TextView city = item(text);
        city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while locating do nothing; after a success they pick the located city, and
                // otherwise they ask the listener to locate again.
                if (listener == null || locateState == LocateState.LOCATING) {
                    return;
                }
                if (located) {
                    listener.onCityClick(locatedCity);
                } else {
                    listener.onLocateClick();
                }
            }
        });
        row.addView(city);
        return row;
    }

    private View hotView(View convertView) {
        // The hot-city row has fixed content, so a recycled view of this type is returned
        // unchanged; ListView passes a convertView of the same view type only.
        if (convertView != null) {
            return convertView;
        }
        LinearLayout row = section("热门城市");
        AutoNewLineLayout grid = new AutoNewLineLayout(context);
        for (final String name : HOT_CITIES) {
            TextView city = item(name);
            city.setBackgroundColor(0xFFF2F2F2);
            // Each hot city gets an 80dp-wide cell with 10dp right and bottom margins, handed to
            // AutoNewLineLayout through addView.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(dp(80), ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, dp(10), dp(10));
            city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCityClick(name);
                    }
                }
            });
            grid.addView(city, lp);
        }
        row.addView(grid);
        return row;
    }

    private View cityView(int position, View convertView) {
        LinearLayout row = (LinearLayout) convertView;
        // A new row holds the letter header at child 0 and the city name at child 1; the reuse
        // code below depends on that order.
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            TextView letter = new TextView(context);
            letter.setPadding(dp(14), dp(4), dp(14), dp(4));
            letter.setBackgroundColor(0xFFF2F2F2);
            letter.setTextColor(0xFF999999);
            row.addView(letter);
            row.addView(item(""));
        }
        final City city = cities.get(position);
        String letter = PinyinUtils.getFirstLetter(city.getPinyin());
        // position - 1 always exists here because city rows begin at position 2; the first real
        // city compares with the hot placeholder's pinyin "1".
        String previous = PinyinUtils.getFirstLetter(cities.get(position - 1).getPinyin());
        TextView letterView = (TextView) row.getChildAt(0);
        letterView.setText(letter);
        // If rows 5 and 6 both fall in group B, row 6 hides its header; a row 7 in group C shows
        // its header again.
        letterView.setVisibility(letter.equals(previous) ? View.GONE : View.VISIBLE);
        TextView nameView = (TextView) row.getChildAt(1);
        nameView.setText(city.getName());
        // The listener is set on every bind because a recycled row would otherwise report the city
        // it showed before.
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCityClick(city.getName());
                }
            }
        });
        return row;
    }

    /**
     * Builds a padded vertical block with a grey title; callers add their content below it.
     */
    private LinearLayout section(String title) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(dp(14), dp(8), dp(14), dp(4));
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(0xFF999999);
        titleView.setPadding(0, 0, 0, dp(8));
        row.addView(titleView);
        return row;
    }

    private TextView item(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(0xFF333333);
        view.setPadding(dp(14), dp(12), dp(14), dp(12));
        return view;
    }

    /**
     * Converts dp to pixels for the screen density, truncating the result; at density 2.0, dp(14)
     * gives 28.
     */
    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
