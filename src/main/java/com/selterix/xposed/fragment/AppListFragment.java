/*
 * Lists apps in two sections, selected and unselected, inside one list view, and saves the
 * selected package names when confirm is tapped. The root view is inflated, bound and filled only
 * once and then reused on later calls. Tapping a row moves its app between the selectedApps and
 * unselectedApps lists and pushes both lists back to the adapter. Nothing is persisted until
 * confirm writes the comma-joined package names to PrefStore.
 */
package com.selterix.xposed.fragment;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.rog.android.R;
import com.selterix.xposed.adapter.AppListAdapter;
import com.selterix.xposed.utils.PrefStore;
import com.selterix.xposed.utils.view.ItemLocation;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private View rootView;

    @Bind(R.id.header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.layout_right_tv_title)
    TextView tvHeaderRight;

    @Bind(R.id.app_list_view)
    ListView mListView;
    @Bind(R.id.app_switch)
    SwitchButton mSwitchButton;
    @Bind(R.id.ll_all_layout)
    LinearLayout mLayoutAll;

    AppListAdapter adapter;
    ArrayList<ApplicationInfo> selectedApps = new ArrayList<>();
    ArrayList<ApplicationInfo> unselectedApps = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached rootView is kept across view recreations, so binding, view setup and the
        // first load each run only once. initViews must come after ButterKnife.bind because it
        // uses the bound fields.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_app_list, null);
            ButterKnife.bind(this, rootView);
            initViews();
            onRefresh();
        }
        // 防止重复用
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A view can have only one parent, so a cached view still attached to an earlier container
        // is detached first; returning it while still attached would make the new container's add
        // fail.
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    public void initViews() {
        tvHeaderRight.setVisibility(View.VISIBLE);
        tvHeaderRight.setText(R.string.confirm);
        tvHeaderTitle.setText(R.string.tab_app_list);
        adapter = new AppListAdapter(getActivity());
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        mSwitchButton.setOnCheckedChangeListener(new AppSwitchListener(this));
    }

    public synchronized void onRefresh() {
        // The lists are rebuilt off the main thread and handed to the adapter on it; an error only
        // hides the progress.
        Observable.create(new AppListLoader(this))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new AppListLoadStart(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppListLoadSuccess(this), new AppListLoadError(this));
    }

    @OnClick({R.id.layout_right_tv_title})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.layout_right_tv_title://确定按钮
                StringBuilder sb = new StringBuilder("");
                for (int i = 0; i < selectedApps.size(); i++) {
                    String name = selectedApps.get(i).packageName;
                    sb.append(name);
                    sb.append(",");
                }
                // The trailing comma is trimmed off, so apps "a" and "b" give "a,b," and then
                // "a,b". With no selected apps the string is empty and "" is saved.
                String packagenamelist = !TextUtils.isEmpty(sb.toString()) ?
                        sb.toString().substring(0, sb.toString().length() - 1) : "";
                PrefStore.getInstance().putString("LOCAL_PACKAGE_NAME", packagenamelist);
                showToastResource(R.string.save_success);
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        // The adapter turns the flat list index into a section and a row within it; section 0 maps
        // to selectedApps and any other section maps to unselectedApps.
        ItemLocation location = adapter.getItemLocation(index);
        if (location.section == 0) {
            // The app is read before it is removed, so it can be appended to the end of the other
            // list.
            final ApplicationInfo app = selectedApps.get(location.row);
            unselectedApps.add(app);
            selectedApps.remove(location.row);
            // Both lists are passed again after every move, so the adapter redraws both sections.
            adapter.setData(selectedApps, unselectedApps);
        } else {
            final ApplicationInfo app = unselectedApps.get(location.row);
            unselectedApps.remove(location.row);
            selectedApps.add(app);
            adapter.setData(selectedApps, unselectedApps);
        }
    }
}
