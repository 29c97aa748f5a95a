/*
 * Lists saved backup entries and lets the user select and delete them. onRefresh loads the entries
 * from BackupUtils.loadConfig off the main thread and replaces dataList. The adapter reports
 * checkbox changes through AppBackupListener, which fills selectedPaths. The management button
 * toggles edit mode, detail re-enters it with all items checked, and delete removes the selected
 * files and config entries, leaves edit mode and reloads.
 */
package com.selterix.xposed.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rog.android.R;
import com.selterix.xposed.adapter.AppBackupAdapter;
import com.selterix.xposed.adapter.AppBackupListener;
import com.selterix.xposed.module.ConfigInfo;
import com.selterix.xposed.module.ConfigInfo.DataEntity;
import com.selterix.xposed.utils.SystemUtils;
import com.selterix.xposed.utils.backup.BackupUtils;
import com.selterix.xposed.utils.backup.TextFile;
import com.selterix.xposed.utils.view.SwipeListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AppBackupListFragment extends BaseFragment {

    @Bind(R.id.header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.app_backup_list)
    SwipeListView mListView;
    @Bind(R.id.app_backup_list_select_size)
    TextView appBackupListSelectSize;
    @Bind(R.id.app_backup_list_memory_size)
    TextView appBackupListMemorySize;
    @Bind(R.id.app_backup_list_management)
    TextView appBackupListManagement;
    @Bind(R.id.app_backup_list_delete)
    TextView appBackupListDelete;
    @Bind(R.id.app_backup_list_detail)
    TextView appBackupListDetail;

    AppBackupAdapter adapter;

    /**
     * Holds the current mode; toggleEditMode reads it to pick a branch and flips it as its last
     * step.
     */
    private boolean editing = false;

    private boolean allSelected = false;

    /**
     * Maps a position in dataList to that entry's backup path; positions only hold for the list
     * they were recorded against, so each reload and each exit from edit mode clears this map.
     */
    Map<Integer, String> selectedPaths = new HashMap<>();

    List<DataEntity> dataList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_backup_list, null);
        ButterKnife.bind(this, view);
        // Order matters: initView needs the views bound above, and onRefresh needs the adapter
        // that initView creates.
        initView();
        onRefresh();
        return view;
    }

    public void initView() {
        tvHeaderTitle.setText(R.string.tab_backup);
        appBackupListMemorySize.setText(SystemUtils.getStorageInfo(getActivity()));

        updateSelectionUi();

        adapter = new AppBackupAdapter(getActivity(), new AppBackupListener() {
            @Override
            public void onEditModeChanged(boolean editMode) {
                // The progress indicator follows the edit mode the adapter reports, not this
                // fragment's editing flag.
                if (editMode) {
                    showProgress();
                } else {
                    hideProgress();
                }
            }

            @Override
            public void onRefresh() {
                AppBackupListFragment.this.onRefresh();
            }

            @Override
            public void onItemSelectionChanged(boolean selected, int position) {
                if (selected) {
                    // The path is read from dataList at the reported position, so the adapter's
                    // positions must match dataList's order; onRefresh gives both the same list.
                    selectedPaths.put(position, dataList.get(position).getPath());
                } else {
                    selectedPaths.remove(position);
                }
                updateSelectionUi();
            }
        });
        mListView.setAdapter(adapter);
    }

    final void updateSelectionUi() {
        // For example, with 2 of 5 entries checked the counter reads "2/5"; delete is enabled only
        // while at least one path is selected.
        appBackupListSelectSize.setText(selectedPaths.size() + "/" + dataList.size());
        if (selectedPaths.size() > 0) {
            appBackupListDelete.setEnabled(true);
            appBackupListDelete.setTextColor(getResources().getColor(R.color.white));
            appBackupListDelete.setBackgroundResource(R.drawable.backup_shape_select);
        } else {
            appBackupListDelete.setEnabled(false);
            appBackupListDelete.setTextColor(getResources().getColor(R.color.color_9e9e9e));
            appBackupListDelete.setBackgroundResource(R.drawable.backup_shape_normal);
        }
    }

    public synchronized void onRefresh() {
        Observable.create(new Observable.OnSubscribe<List<DataEntity>>() {
            @Override
            public void call(Subscriber<? super List<DataEntity>> subscriber) {
                List<DataEntity> dataList = new ArrayList<>();
                ConfigInfo configInfo = BackupUtils.loadConfig();
                if (configInfo != null) {
                    dataList = configInfo.getData();
                }
                subscriber.onNext(dataList);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                showProgress();
            }
        }).subscribe(new Action1<List<DataEntity>>() {
            public void onDataLoaded(final List<DataEntity> list) {
                hideProgress();
                // A view destroyed while loading is unbound; its next view loads again.
                if (list != null && getView() != null) {
                    dataList = list;
                    selectedPaths.clear();
                    adapter.setData(list);
                    updateSelectionUi();
                }
            }

            @Override
            public void call(List<DataEntity> dataEntities) {
                onDataLoaded(dataEntities);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable th) {
                // On a load error only the indicator is hidden; the previous dataList and
                // selection stay.
                hideProgress();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.app_backup_list_management, R.id.app_backup_list_delete, R.id.app_backup_list_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_backup_list_detail: //全选
                // Acts only in edit mode: setting editing to false with allSelected true makes
                // toggleEditMode take its entry branch again, so the adapter is put in edit mode
                // with every item checked, and editing ends up true.
                if (editing) {
                    editing = false;
                    allSelected = true;
                    toggleEditMode();
                }
                break;
            case R.id.app_backup_list_management:
                if (!dataList.isEmpty()) {
                    toggleEditMode();
                }
                break;
            case R.id.app_backup_list_delete:
                // Deletes each selected backup file and removes its entry from the stored config;
                // this loop must finish before toggleEditMode clears selectedPaths.
                for (Map.Entry<Integer, String> item : selectedPaths.entrySet()) {
                    new TextFile(item.getValue()).delete();
                    BackupUtils.removeEntityByPath(item.getValue());
                }
                // Setting editing to true sends toggleEditMode down its exit branch, and onRefresh
                // then reloads the list without the deleted entries.
                editing = true;
                toggleEditMode();
                onRefresh();
                break;
        }
    }

    private void toggleEditMode() {
        // Entering edit mode shows the delete button, relabels management to finish and switches
        // the adapter to edit mode, with every item checked when allSelected is set.
        if (!editing) {
            appBackupListDelete.setVisibility(View.VISIBLE);
            appBackupListManagement.setText(R.string.finish);
            appBackupListDetail.setText("全选");
            appBackupListDetail.setTextColor(getResources().getColor(R.color.color_3c3c3c));
            adapter.setEditMode(true, allSelected);
        } else {
            // Leaving edit mode resets allSelected so a later plain entry starts unchecked, and
            // clears the selection so the counter falls back to 0.
            allSelected = false;
            appBackupListDelete.setVisibility(View.GONE);
            appBackupListManagement.setText(R.string.management);
            appBackupListDetail.setText("详情");
            appBackupListDetail.setTextColor(getResources().getColor(R.color.color_b4b4b4));
            adapter.setEditMode(false, allSelected);
            selectedPaths.clear();
        }
        updateSelectionUi();
        // Flipped last so the branch above acts on the mode being left, not on the one being
        // entered.
        editing = !editing;
    }
}
