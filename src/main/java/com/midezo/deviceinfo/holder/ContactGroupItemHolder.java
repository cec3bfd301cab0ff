package com.midezo.deviceinfo.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.add_contact.AddContactActivity;
import com.midezo.deviceinfo.adpter.ContactAdapter;
import com.midezo.deviceinfo.utils.DeviceContactUtils;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.WhiteContactInfoUtli;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of the watch's phone book (type 1: family members with the admin, type 2: other
 * contacts) with its own contact list. A tap selects the contact in delete mode, otherwise it
 * opens the contact's actions: transfer admin, edit, delete.
 */
public class ContactGroupItemHolder extends RecyclerView.ViewHolder implements ContactAdapter.OnItemClickListener {

    private final Context context;
    private final TextView tvTitle;
    private final ContactAdapter contactAdapter;
    private List<WhiteContactInfoUtli> group = new ArrayList<>();
    private boolean isShowDelete;
    private OnDeleteContact onDeleteContact;
    private OnTransferListener onTransferListener;
    private OnDeleteContactFromListListener onDeleteContactFromListListener;

    public ContactGroupItemHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        tvTitle = itemView.findViewById(R.id.tv_contact_group_title);
        RecyclerView rvGroup = itemView.findViewById(R.id.rv_contact_group);
        // The adapter gets the list that group holds at this point.
        contactAdapter = new ContactAdapter(context, group);
        contactAdapter.setOnItemClickListener(this);
        rvGroup.setLayoutManager(new LinearLayoutManager(context));
        // The inner list does not scroll on its own and moves with the outer list instead.
        rvGroup.setNestedScrollingEnabled(false);
        rvGroup.setAdapter(contactAdapter);
    }

    public void bindData(int position, List<List<WhiteContactInfoUtli>> groups) {
        group = groups.get(position);
        // Only the first contact's type decides the title. An empty group gets the "other" title.
        boolean family = !group.isEmpty() && group.get(0).getType() == 1;
        tvTitle.setText(family ? R.string.contact_group_family : R.string.contact_group_other);
    }

    public ContactAdapter getContactAdapter() {
        return contactAdapter;
    }

    public void setIsShowDelte(boolean isShowDelete, boolean isCurrentDeleteStatus) {
        this.isShowDelete = isShowDelete;
        contactAdapter.showDeleteDot(isShowDelete, isCurrentDeleteStatus);
    }

    public void setOnDeleteContact(OnDeleteContact onDeleteContact) {
        this.onDeleteContact = onDeleteContact;
    }

    public void setOnTransferListener(OnTransferListener onTransferListener) {
        this.onTransferListener = onTransferListener;
    }

    public void setOnDeleteContactFromListListener(OnDeleteContactFromListListener listener) {
        this.onDeleteContactFromListListener = listener;
    }

    @Override
    public void onItemClick(View itemview, int position) {
        // A click for a position no longer in the group is ignored.
        if (position < 0 || position >= group.size()) {
            return;
        }
        final WhiteContactInfoUtli utli = group.get(position);
        // In delete mode a tap reports the contact with checkShow false and redraws its row. No
        // popup opens.
        if (isShowDelete) {
            if (onDeleteContactFromListListener != null) {
                onDeleteContactFromListListener.deleteContactByList(utli, false);
            }
            contactAdapter.notifyItemChanged(position);
            return;
        }
        DataCache cache = MyApplication.getAppComponent().getDataCache();
        DeviceInfo device = cache.getDevice();
        // The device counts as admin when its identity is "2" or "admin". A missing device counts
        // as member.
        String role = device != null && ("2".equals(device.getIdentity()) || "admin".equals(device.getIdentity()))
                ? "admin" : "member";
        // Counts the contacts in this group whose identity is "admin". The popup receives this
        // count.
        int adminCount = 0;
        for (WhiteContactInfoUtli item : group) {
            if ("admin".equals(item.getIdentity())) {
                adminCount++;
            }
        }
        new DeviceContactUtils(context, type -> {
            // Popup choice 1 transfers admin, 2 edits and 3 deletes. Choices 1 and 3 ask first and
            // do nothing without a listener.
            if (type == 1 && onTransferListener != null) {
                DialogUtils.showNormalDialog(context, R.string.administrator_setting,
                        String.format(context.getString(R.string.fmt_manager_tranfer_prompt), utli.getName()),
                        (dialog, which) -> onTransferListener.transferAdmin(utli, 2), null);
            } else if (type == 2) {
                Intent intent = new Intent(context, AddContactActivity.class);
                intent.putExtra("type", 2);
                // type2 is 1 when the contact is the signed-in user and 2 otherwise.
                // cache.getUser() must not be null here.
                intent.putExtra("type2", cache.getUser().getOpenid().equals(utli.getOpenid()) ? 1 : 2);
                intent.putExtra("id", utli.getId());
                intent.putExtra("imei", utli.getImei());
                intent.putExtra("relationship_image_id", utli.getRelationship_image_id());
                intent.putExtra("name", utli.getName());
                intent.putExtra("phone", utli.getPhone());
                context.startActivity(intent);
            } else if (type == 3 && onDeleteContact != null) {
                DialogUtils.showNormalDialog(context, R.string.delete_contact,
                        String.format(context.getString(R.string.fmt_delete_linkman), utli.getName()),
                        (dialog, which) -> onDeleteContact.deleteContact(utli), null);
            }
        }).showPopWin(cache.getUser(), utli.getOpenid(), utli.getName(), role, utli.getIdentity(), adminCount,
                R.layout.activity_contact);
    }

    public interface OnDeleteContact {
        void deleteContact(WhiteContactInfoUtli utli);
    }

    public interface OnTransferListener {
        /**
         * This holder always passes type 2.
         */
        void transferAdmin(WhiteContactInfoUtli utli, int type);
    }

    public interface OnDeleteContactFromListListener {
        /**
         * This holder always passes checkShow false.
         */
        void deleteContactByList(WhiteContactInfoUtli utli, boolean checkShow);
    }
}
