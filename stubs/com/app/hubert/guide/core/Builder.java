// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, not served): shows the pages' layouts
// one after another over the activity, each closed by a tap; a label is shown once unless alwaysShow.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    private final Activity activity;
    private final List<GuidePage> pages = new ArrayList<>();
    private String label = "";
    private boolean alwaysShow;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public void show() {
        SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Activity.MODE_PRIVATE);
        if (!alwaysShow && sp.getBoolean(label, false)) {
            return;
        }
        sp.edit().putBoolean(label, true).apply();
        showPage(0);
    }

    private void showPage(int index) {
        if (index >= pages.size()) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View page = LayoutInflater.from(activity).inflate(pages.get(index).layoutRes, decor, false);
        page.setOnClickListener(v -> {
            decor.removeView(page);
            showPage(index + 1);
        });
        decor.addView(page);
    }
}
