/*
 * Shows each inner list of white-list contacts as one group row in a RecyclerView, one row per
 * element of the outer list. On every bind the adapter hands the whole outer list and the position
 * to ContactGroupItemHolder, pushes its two delete flags, refreshes the holder's inner contact
 * adapter with that group's list, and passes on whichever of the three callbacks have been set.
 * setShowDelete, setCurrentDelteStatus and refresh each change adapter state and then redraw every
 * row, so a change reaches all visible groups at once.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.holder.ContactGroupItemHolder;
import com.lk.baselibrary.dao.WhiteContactInfoUtli;

import java.util.List;

public class ContactGroupItemAdapter  extends RecyclerView.Adapter<ContactGroupItemHolder>{
    /**
     * Outer list with one element per group row; it may be null, which getItemCount turns into
     * zero rows.
     */
    private List<List<WhiteContactInfoUtli>> whiteContactInfoUtliList;
    private Context context;
    /**
     * Both delete flags are copied into every holder on bind, so changing them through the
     * setters, which call notifyDataSetChanged, is what makes rows update.
     */
    private boolean isShowDelete = false;
    private boolean isCurrentDelteStatus = false;
    private ContactGroupItemHolder.OnTransferListener onTransferListener;
    private ContactGroupItemHolder.OnDeleteContact onDeleteContact;
    private ContactGroupItemHolder.OnDeleteContactFromListListener onDeleteContactFromListListener;

    public ContactGroupItemAdapter(List<List<WhiteContactInfoUtli>> whiteContactInfoUtliList, Context context){
        this.whiteContactInfoUtliList = whiteContactInfoUtliList;
        this.context = context;
    }

    public void setOnTransferListener(ContactGroupItemHolder.OnTransferListener onTransferListener) {
        this.onTransferListener = onTransferListener;
    }

    public void setOnDeleteContact(ContactGroupItemHolder.OnDeleteContact onDeleteContact) {
        this.onDeleteContact = onDeleteContact;
    }

    public ContactGroupItemHolder.OnDeleteContactFromListListener getOnDeleteContactFromListListener() {
        return onDeleteContactFromListListener;
    }

    public void setOnDeleteContactFromListListener(ContactGroupItemHolder.OnDeleteContactFromListListener onDeleteContactFromListListener) {
        this.onDeleteContactFromListListener = onDeleteContactFromListListener;
    }

    public void setDelteStatus(){


    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    /**
     * Changes only the current delete flag and redraws all rows; isShowDelete keeps whatever value
     * it had.
     */
    public void setCurrentDelteStatus(boolean currentDelteStatus) {
        isCurrentDelteStatus = currentDelteStatus;
        notifyDataSetChanged();
    }

    public void setShowDelete(boolean showDelete, boolean currentDelteStatus) {
        isShowDelete = showDelete;
        isCurrentDelteStatus = currentDelteStatus;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContactGroupItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactGroupItemHolder(LayoutInflater.from(context).inflate(R.layout.contact_group_item_layout, parent, false),context);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactGroupItemHolder holder, int position) {
        // A null or empty list, or a null group at this position, skips binding entirely, so a
        // recycled holder keeps the content of the row it showed before.
        if(whiteContactInfoUtliList != null && whiteContactInfoUtliList.size() != 0 && whiteContactInfoUtliList.get(position) != null){
            holder.bindData(position,whiteContactInfoUtliList);
            holder.setIsShowDelte(isShowDelete,isCurrentDelteStatus);//调用RV是否已经处于编辑状态
            holder.getContactAdapter().groupRefresh(whiteContactInfoUtliList.get(position));//刷新对应的头像组
            // Callbacks are handed over only when non-null, so setting one back to null does not
            // clear it from holders that were already bound.
            if(onDeleteContact != null){
                holder.setOnDeleteContact(onDeleteContact);
            }
            if(onTransferListener != null ){
                holder.setOnTransferListener(onTransferListener);
            }
            if(onDeleteContactFromListListener != null){
                holder.setOnDeleteContactFromListListener(onDeleteContactFromListListener);
            }
        }
    }

    @Override
    public int getItemCount() {
        if(whiteContactInfoUtliList == null){
            return 0;
        }
        return whiteContactInfoUtliList.size();
    }

    /**
     * Keeps the given list reference as is and redraws every row; later edits to that list show
     * only after another notify call.
     */
    public void refresh(List<List<WhiteContactInfoUtli>> whiteContactInfoUtliList){
        this.whiteContactInfoUtliList = whiteContactInfoUtliList;
        this.notifyDataSetChanged();
    }



}
