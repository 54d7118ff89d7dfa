/*
 * Actions the send-link form hands off: sending, copying, contacts, dates, retrying restrictions.
 */
package com.welsafen.mobile.send;

public interface ShareInteractor {

  void retryRestrictionsFetching();

  void pickContacts();

  void showDatePicker(Long minDate, Long selectedDate, Long maxDate);

  void sendLink();

  void copyLink();
}
