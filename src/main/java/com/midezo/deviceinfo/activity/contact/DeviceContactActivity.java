/*
 * Shows the contacts stored for a device and lets the user add, import, edit or delete them. The
 * presenter loads the list and calls back setListData, which copies each contact into a row model,
 * splits the rows into up to two groups and hands the groups to the adapter. Delete mode is turned
 * on from the title bar. It reveals a bottom bar in which rows are selected into msgIds, one at a
 * time through addIds or all at once through the select-all button, and then removed together
 * after a confirmation dialog. An "identityTransfered" event clears all local state and reloads
 * the list.
 */
package com.midezo.deviceinfo.activity.contact;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.add_contact.AddContactActivity;
import com.midezo.deviceinfo.activity.import_contact.LetterSortContactActivity;
import com.midezo.deviceinfo.activity.invite_member.InvitedMemActivity;
import com.midezo.deviceinfo.adpter.ContactGroupItemAdapter;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.holder.ContactGroupItemHolder;
import com.midezo.deviceinfo.utils.DateUtils;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.WhiteContactInfo;
import com.lk.baselibrary.dao.WhiteContactInfoUtli;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceContactActivity extends BasePresenterActivity<DeviceContactPresenter> implements DeviceContactContract.IView,
        ContactGroupItemHolder.OnDeleteContact,
        ContactGroupItemHolder.OnTransferListener,
        ContactGroupItemHolder.OnDeleteContactFromListListener {

    /**
     * Shown while delete mode is on and hidden again by hideBottomLayout.
     */
    @BindView(2131427469)
    View bottom_layout;

    @BindView(R.id.contact_btn_ensure)
    Button          btnEnsure;
    private ContactGroupItemAdapter groupItemAdapter;

    /**
     * Passed to the adapter as the second argument of setShowDelete. It is set true when delete
     * mode starts or the select toggle is tapped, and false when delete mode is cancelled or
     * showDeleteAll runs.
     */
    private boolean currentStatus = false;
    /**
     * Whether rows are currently selectable for deletion. Several methods write it, so it must be
     * kept in step with the bottom bar's visibility.
     */
    private boolean isShowDelete = false;
    /**
     * True while every deletable row is selected, so the toggle currently reads "select none";
     * setChoiceText keeps it matched to the label.
     */
    private boolean isChoice; // 是否是全选文案


    @BindView(R.id.pb_contact)
    ProgressBar pb;
    @BindView(R.id.contact_add_contact)
    LinearLayout ll_add_contact;

    @BindView(R.id.contact_rv_list)
    RecyclerView rvList;

    @BindView(R.id.statusView)
    StatusView statusView;

    @BindView(R.id.top_tip)
    TextView topTipView;


    /**
     * Raw contacts as last delivered by the presenter; dateList is built from it in the same
     * order.
     */
    List<WhiteContactInfo> contactInfo = new ArrayList<>();

    /**
     * One row model per entry of contactInfo, at the same index, carrying the selection flag the
     * adapter displays.
     */
    List<WhiteContactInfoUtli> dateList = new ArrayList<>();

    /**
     * Groups of rows given to the adapter; setListData replaces this list each time it rebuilds
     * the groups.
     */
    private List<List<WhiteContactInfoUtli>> wcTypeInfos = new ArrayList<>();

    /**
     * Ids, as strings, of the rows selected for deletion; deleteWhiteContact sends them as one
     * JSON array.
     */
    private List<String> msgIds = new ArrayList<>();

    private int longinType = -1;

    @Override
    public void showPB() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The subscriber is registered before any view work; onDestroy unregisters it.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_contact);
        DaggerDeviceContactComponent.builder()
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .appComponent(MyApplication.getAppComponent())
                .build()
                .inject(this);

        initTitle();
        initView();
        initBottomLayout();
        longinType = PreferenceManager.getDefaultSharedPreferences(this).getInt("LOGIN_TYPE", -1);
        // The check runs 500 ms later and reads whatever contactInfo holds at that moment. If it
        // is still empty, the activity closes with a poor-network toast instead of opening the
        // editor.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getIntent().getBooleanExtra("set_phone_number", false)) {
                    if (contactInfo.size() != 0) {
                        WhiteContactInfo whiteContactInfo = contactInfo.get(0);
                        String openid = MyApplication.getAppComponent().getDataCache().getUser().getOpenid();
                        // 1 when the signed-in user's openid matches the first contact, otherwise
                        // 2; the value is passed to the editor as "type2".
                        int type2 = openid.equals(whiteContactInfo.getOpenid()) ? 1 : 2;
                        Intent intent = new Intent(context, AddContactActivity.class);
                        // Type 2 opens the editor on an existing contact, unlike the type 1 used
                        // by the add button.
                        intent.putExtra("type", 2);
                        intent.putExtra("type2", type2);
                        intent.putExtra("id", whiteContactInfo.getId());
                        intent.putExtra("imei", MyApplication.getAppComponent().getDataCache().getDevice().getImei());
                        intent.putExtra("relationship_image_id", whiteContactInfo.getRelationship_image_id());
                        intent.putExtra("name", whiteContactInfo.getName());
                        intent.putExtra("phone", whiteContactInfo.getPhone());
                        startActivityForResult(intent, 1111);

                    } else {
                        finish();
                        showShortToast(getString(R.string.network_poor_retry));
                    }
                }
            }
        }, 500);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for the editor started from onCreate closes this screen, whatever the result
        // code.
        if (requestCode == 1111) {
            finish();
        }
    }

    private void initTitle() {
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {

            }
        });
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @SuppressLint("WrongViewCast")
            @Override
            public void onClick(View v) {

                // Delete mode cannot start with no contacts, or when no row has an empty openid
                // and so none can be deleted.
                if (contactInfo.size() == 0) {
                    return;
                }

                if (isShowDelete()){
                    return;
                }
                // Toggles delete mode: entering swaps the add area for the bottom bar and relabels
                // the button "cancel"; leaving restores the delete icon and resets the select
                // toggle label.
                if (!isShowDelete) {
                    isShowDelete = true;
                    isChoice = false;
                    currentStatus = true;
                    titlebarView.setRightBtnText(true, R.string.cancel);
                    ll_add_contact.setVisibility(View.INVISIBLE);
                    bottom_layout.setVisibility(View.VISIBLE);
                } else {
                    titlebarView.setRightBtnImage(R.drawable.icon_delete);
                    isShowDelete = false;
                    currentStatus = false;
                    titlebarView.setRightBtn(true);
                    // 取消后 列表显示非全选中
                    bottom_layout.setVisibility(View.GONE);
                    ll_add_contact.setVisibility(View.VISIBLE);

                    FilletButton tv_choice = (FilletButton) findViewById(R.id.tv_cancel);
                    tv_choice.setText(R.string.select_all).refresh();
                }
                // Also clears msgIds and, when leaving, every row's selection flag.
                showDeleteDot(isShowDelete);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the screen always leaves delete mode with nothing selected.
        hideBottomLayout();
        showDeleteDot(false);
    }

    private void hideAddContactView() {
        if (isDeviceSupportWhiteList()) {
            ll_add_contact.setVisibility(View.GONE);
            titlebarView.setTitle(R.string.manager);
            topTipView.setVisibility(View.GONE);
        } else {
            ll_add_contact.setVisibility(View.VISIBLE);
            topTipView.setVisibility(View.VISIBLE);
        }
    }

    private boolean isDeviceSupportWhiteList() {
        return mPresenter.getDevice() != null && mPresenter.getDevice().getWhiteList().equals("1");
    }

    private void initView() {
        // The adapter receives wcTypeInfos here, but later refreshes pass it the new lists built
        // by setListData. This activity receives delete, transfer and row-selection callbacks.
        groupItemAdapter = new ContactGroupItemAdapter(wcTypeInfos, context);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(groupItemAdapter);
        groupItemAdapter.setOnDeleteContact(this);
        groupItemAdapter.setOnTransferListener(this);
        groupItemAdapter.setOnDeleteContactFromListListener(this);
    }

    /**
     * Toggles one row's selection for the row callback. It acts only in delete mode and only on
     * rows with an empty openid; a row is selected only when checkShow is false. Afterwards, if
     * msgIds holds as many ids as there are deletable rows (for example 3 of 3), the toggle reads
     * "select none", otherwise "select all".
     */
    private void addIds(WhiteContactInfoUtli wc, boolean checkShow) {
        String openId = wc.getOpenid();
        List<WhiteContactInfoUtli> onlyContact = getOnlyContact(dateList);
        if (isShowDelete && TextUtils.isEmpty(openId)) {
            if (wc.isSelect() && msgIds.size() != 0) {
                wc.setSelect(false);
                msgIds.remove("" + wc.getId());
            } else if (!wc.isSelect()) {
                if (!checkShow){
                    wc.setSelect(true);
                    msgIds.add("" + wc.getId());
                }
            }
            if (onlyContact != null){
                if (msgIds.size() == onlyContact.size()) {
                    setChoiceText(true);
                } else {
                    setChoiceText(false);
                }
            }
        }
    }

    /**
     * Returns the rows whose openid is empty or null; these are the only rows that can be selected
     * for deletion. For openids "abc", "" and null, it returns the last two.
     */
    private List<WhiteContactInfoUtli> getOnlyContact(List<WhiteContactInfoUtli> maps) {
        List<WhiteContactInfoUtli> newMaps = new ArrayList<>();
        for (int i = 0; i < maps.size(); i++) {
            if (TextUtils.isEmpty(maps.get(i).getOpenid())) {
                newMaps.add(maps.get(i));
            }
        }
        return  newMaps;
    }


    @Override
    public int getTitleText() {
        return R.string.title_address_book;
    }

    @Override
    public String getExtraData() {
        return getIntent().getStringExtra("imei");
    }

    @Override
    public void setListData(List<WhiteContactInfo> contactInfoList) {
        // contactInfo is copied rather than kept, so later removals here do not touch the
        // presenter's list.
        contactInfo.clear();
        contactInfo.addAll(contactInfoList);
        init();
        // The new group list replaces the old one and is given to the adapter explicitly.
        wcTypeInfos = diviceType(dateList);
        groupItemAdapter.refresh(wcTypeInfos);
        if (contactInfo.size() != 0) {
            rvList.setVisibility(View.VISIBLE);
            titlebarView.setRightBtnImage(R.drawable.icon_delete);
        } else {
            rvList.setVisibility(View.GONE);
            // Empty list: status 2 is shown in place of the list.
            statusView.show(2, false);
        }
    }

    /**
     * Splits the rows by type, keeping their order, into type-1 and type-2 groups; empty groups
     * are left out. For types [1, 2, 2] the result is [[a], [b, c]]; for [2, 2] it is just [[a,
     * b]], so a group's position does not tell its type. Rows of any other type are dropped.
     */
    private List<List<WhiteContactInfoUtli>> diviceType(List<WhiteContactInfoUtli> info) {

        List<List<WhiteContactInfoUtli>> finalInfo = new ArrayList<>();

        List<WhiteContactInfoUtli> one = new ArrayList<>();
        List<WhiteContactInfoUtli> two = new ArrayList<>();

        if (info == null || info.size() == 0) {
            return finalInfo;
        }
        for (int i = 0; i < info.size(); i++) {
            if (info.get(i).getType() == 1)
                one.add(info.get(i));
            else if (info.get(i).getType() == 2)
                two.add(info.get(i));
        }

        if (one.size() != 0) {
            finalInfo.add(one);
        }
        if (two.size() != 0) {
            finalInfo.add(two);
        }
        return finalInfo;
    }

    /**
     * Rebuilds dateList from contactInfo, index for index, with every row unselected.
     */
    private void init() {
        dateList.clear();
        if (contactInfo.size() != 0) {
            for (int i = 0; i < contactInfo.size(); i++) {
                WhiteContactInfo info = contactInfo.get(i);
                // 序列化
                WhiteContactInfoUtli utli = new WhiteContactInfoUtli();
                utli.setAvator(info.getRelation());
                utli.setImei(info.getImei());
                utli.setPhone(info.getPhone());
                utli.setName(info.getName());
                utli.setSelect(false);
                // Identities "1" and "2" go to group type 1 and all others to type 2. Only "2" is
                // labelled "admin", so identity "1" gives type 1 with the label "member".
                utli.setType(("2".equals(info.getIdentity()) || "1".equals(info.getIdentity())) ? 1 : 2);
                utli.setId(info.getId());
                utli.setIdentity("2".equals(info.getIdentity()) ? "admin" : "member");
                // The raw identity is kept so that tranToWitheContactInfo can restore it in place
                // of the label.
                utli.setSourceIdentity(info.getIdentity());
                utli.setRelationship_image_id(info.getRelationship_image_id());
                utli.setOpenid(info.getOpenid());
                utli.setTime(DateUtils.getStrDateToTimestamp(info.getCreateTime()));
                dateList.add(utli);
            }
        }
    }

    @Override
    public void hidePB() {
        rvList.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
    }

    @Override
    public void deleteSuccess(WhiteContactInfo info) {

        // The index is looked up before the removal so that the same position can be removed from
        // dateList, which mirrors contactInfo's order.
        int showDeleteCode = returnCode(info);

        contactInfo.remove(info);
        try {
            if (showDeleteCode <= msgIds.size()) {
                msgIds.remove(dateList.get(showDeleteCode).getId());
            }
        } catch (Exception e) {
        }
        dateList.remove(showDeleteCode);

        mPresenter.onStart(); // 重新加载一下列表

        // With no contacts left, delete mode is closed and the empty status is shown; the title
        // button is enabled only while contacts remain.
        if (contactInfo.isEmpty()) {
            statusView.show(2, false);
            hideBottomLayout();
            showDeleteDot(false);
        }
        titlebarView.setRightBtn((contactInfo.size() != 0));
    }

    /**
     * Called after the batch delete. Delete mode is closed and the local lists are emptied, so the
     * empty status shows and the title button is disabled until the reload calls setListData
     * again.
     */
    @Override
    public void deleteAllSuccess() {
        hideBottomLayout();
        showDeleteAll(false);
        contactInfo.clear();
        dateList.clear();
        mPresenter.onStart();
        if (contactInfo.isEmpty()) {
            rvList.setVisibility(View.GONE);
            statusView.show(2, false);
        }
        titlebarView.setRightBtn((contactInfo.size() != 0));
    }


    @Override
    public StatusView getStatus() {
        return statusView;
    }

    @Override
    public void onFailure(String message) {
        DialogUtils.showTextDialog(this, message);
    }

    @OnClick({R.id.contact_btn_ensure, R.id.tv_import_address_book, R.id.tv_add_contact})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.contact_btn_ensure) {
            // The three buttons open the invitation screen, the address-book importer for this
            // imei, or the editor in add mode (type 1).
            jump2activity(InvitedMemActivity.class);
        } else if (id == R.id.tv_import_address_book) {
            showPB();
            Intent intent = new Intent(this, LetterSortContactActivity.class);
            intent.putExtra("imei", mPresenter.getImei());
            jump2activity(intent);
        } else if (id == R.id.tv_add_contact) {
            Intent addActivity = new Intent(this, AddContactActivity.class);
            addActivity.putExtra("type", 1);
            addActivity.putExtra("imei", mPresenter.getImei());
            jump2activity(addActivity);
        }
    }

    /**
     * Serialises the selected ids with Gson as a JSON array, for example ["12","15"], and sends
     * them together with the current contact list.
     */
    public void deleteWhiteContact() {
        String idsJson = new Gson().toJson(msgIds);
        mPresenter.deleteAllWhiteContact(contactInfo, idsJson);
        // 关闭删除
        groupItemAdapter.setShowDelete(false, currentStatus);
    }

    public void hideBottomLayout() {
        isShowDelete = false;
        bottom_layout.setVisibility(View.GONE);
        ll_add_contact.setVisibility(View.VISIBLE);
    }

    /**
     * Switches selection display on or off and always clears msgIds; switching off also clears
     * every row's flag so no stale selection remains.
     */
    public void showDeleteDot(boolean isShow) {
        isShowDelete = isShow;
        msgIds.clear();
        if (!isShow) {
            for (int i = 0; i < dateList.size(); i++) {
                dateList.get(i).setSelect(false);
            }
        }
        groupItemAdapter.setShowDelete(isShow, currentStatus);
    }

    /**
     * With false, clears every selection. With true, selects only the type-2 rows and records
     * their ids.
     */
    public void showDeleteChoice(boolean isAllChoice) {
        isShowDelete = true;
        msgIds.clear();
        if (isAllChoice == false) {
            for (int i = 0; i < dateList.size(); i++) {
                dateList.get(i).setSelect(false);
            }
        } else {
            for (int i = 0; i < dateList.size(); i++) {
                if (dateList.get(i).getType() == 2) {
                    dateList.get(i).setSelect(true);
                    msgIds.add(dateList.get(i).getId());
                }
            }
        }
        groupItemAdapter.setShowDelete(isShowDelete, currentStatus);
    }

    /**
     * With true, selects every row with an empty openid and records its id; with false, just
     * clears msgIds. Either way currentStatus is reset to false before the adapter is updated.
     */
    public void showDeleteAll(boolean isShow) {
        isShowDelete = isShow;
        currentStatus = false;
        msgIds.clear();

        if (isShow) {
            for (int i = 0; i < dateList.size(); i++) {
                if (TextUtils.isEmpty(dateList.get(i).getOpenid())) {
                    dateList.get(i).setSelect(true);
                    msgIds.add("" + dateList.get(i).getId());
                }
            }
        }

        groupItemAdapter.setShowDelete(isShowDelete, currentStatus);
    }


    private void initBottomLayout() {
        final FilletButton view = (FilletButton) findViewById(R.id.tv_cancel);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentStatus = true;
                // isChoice false means the button shows "select all": tapping selects every
                // deletable row and relabels it "select none". Otherwise every selection is
                // cleared.
                if (isChoice == false) {
                    view.setText(R.string.select_none);
                    showDeleteAll(true);
                } else {
                    view.setText(R.string.select_all);
                    showDeleteChoice(false);
                }
                isChoice = !isChoice;
                view.refresh();
            }
        });

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With nothing selected, only a toast is shown. Otherwise the dialog states how
                // many contacts will go, and the delete runs only from its confirm callback.
                if (msgIds.size() == 0) {
                    ToastUtil.toastShort(R.string.please_select_linkman);
                    return;
                }

                String content = String.format(getString(R.string.fmt_del_linkman_cout), msgIds.size());

                DialogUtils.showNormalDialog(DeviceContactActivity.this, R.string.delete_contact, content, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        deleteWhiteContact();
                    }
                }, null);

            }
        });
    }

    /**
     * Finds info in contactInfo by equals and returns its index. It returns 0 when there is no
     * match or the list is empty.
     */
    private int returnCode(WhiteContactInfo info) {
        if (contactInfo.size() != 0) {
            for (int i = 0; i < contactInfo.size(); i++) {
                if (info.equals(contactInfo.get(i))) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public void showInvitedButton() {
    }

    public void setChoiceText(boolean isAll) {
        FilletButton view = (FilletButton) findViewById(R.id.tv_cancel);
        if (isAll == false) {
            isChoice = false;
            view.setText(R.string.select_all);
        } else {
            isChoice = true;
            view.setText(R.string.select_none);
        }
        view.refresh();
    }

    /**
     * Forwards the contact's id and imei with the given type to the presenter.
     */
    void administratorTransfer(WhiteContactInfo info, int type) {
        String id = info.getId();
        info.getPhone();
        info.getName();
        info.getRelationship_image_id();
        String imei = info.getImei();
        mPresenter.administratorTransfer(id,imei, type);
    }

    /**
     * True when no row has an empty openid, which includes an empty dateList; in that case nothing
     * can be deleted.
     */
    private boolean isShowDelete() {
        if (dateList.size() != 0) {
            for (int i = 0; i < dateList.size(); i++) {
                if(TextUtils.isEmpty(dateList.get(i).getOpenid())){
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEvent(MsgEvent msgEvent) {
        String tag = msgEvent.getType();
        switch (tag) {
            // After an identity transfer, all selection state and local lists are reset before the
            // reload. The presenter is told the user is now admin.
            case "identityTransfered":
                if (mPresenter != null) {
                    hideBottomLayout();
                    showDeleteDot(false);
                    contactInfo.clear();
                    dateList.clear();
                    msgIds.clear();
                    mPresenter.onStart();
                    mPresenter.setUserIdentity("admin"); // 由于切换后，权限变了，这里需要告诉 presenter
                    // contactInfo was just cleared, so the empty status shows until the reload
                    // delivers setListData.
                    if (contactInfo.isEmpty()) {
                        statusView.show(2, false);
                    }
                }
        }
    }

    @Override
    public void deleteContact(WhiteContactInfoUtli utli) {
        WhiteContactInfo whiteContactInfo = tranToWitheContactInfo(utli);
        mPresenter.deleteWhiteContact(whiteContactInfo);
    }

    /**
     * Rebuilds a contact from its row model. Avator goes back into relation, and sourceIdentity,
     * not the admin/member label, becomes the identity.
     */
    private WhiteContactInfo tranToWitheContactInfo(WhiteContactInfoUtli utli) {
        WhiteContactInfo whiteContactInfo = new WhiteContactInfo();
        whiteContactInfo.setRelation(utli.getAvator());
        whiteContactInfo.setId(utli.getId());
        whiteContactInfo.setIdentity(utli.getSourceIdentity());
        whiteContactInfo.setImei(utli.getImei());
        whiteContactInfo.setLong_id(utli.getLong_id());
        whiteContactInfo.setName(utli.getName());
        whiteContactInfo.setOpenid(utli.getOpenid());
        whiteContactInfo.setPhone(utli.getPhone());
        whiteContactInfo.setRelationship_image_id(utli.getRelationship_image_id());
        return whiteContactInfo;
    }

    @Override
    public void transferAdmin(WhiteContactInfoUtli utli, int type) {
        // The type argument is not passed on; 2 is always sent.
        administratorTransfer(tranToWitheContactInfo(utli),2);
    }

    @Override
    public void deleteContactByList(WhiteContactInfoUtli utli, boolean checkShow) {
        // Row taps in delete mode go to addIds, which decides whether to select or deselect.
        addIds(utli, checkShow);
    }
}
