package com.wj.app.skyeye.homefragment.bean;

/**
 * Request body of the client search (account/monitorClientListV7): the home list's request, with the search text in
 * data.clientName.
 */
public class SearchBean extends HomeFragmentBean {
}
