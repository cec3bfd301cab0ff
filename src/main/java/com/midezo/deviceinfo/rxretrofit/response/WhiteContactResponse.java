/*
 * Gson reply wrapping a list of WhiteContact beans; unlike the sibling replies, the list is read
 * from a whiteContacts key, not data.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.WhiteContact;

import java.util.List;

public class WhiteContactResponse extends BaseResponse {

  @Expose
  private List<WhiteContact> whiteContacts;

  public List<WhiteContact> getWhiteContacts() {
    return whiteContacts;
  }

  public void setWhiteContacts(List<WhiteContact> whiteContacts) {
    this.whiteContacts = whiteContacts;
  }

}
