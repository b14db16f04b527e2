/*
 * Holds one titled group of purchases and tells the adapter which row types to use: 102 for its
 * header, and 103 for the row shown in place of items when its list is empty. The item list is
 * stored and returned as the same object, so edits made through getItems change it.
 */
package mx.com.ia.cinepolis4.ui.miscompras.models;

import java.util.List;

public class MyPurchasesSection implements Section<MyPurchasesModel> {

  private String title;

  private String emptyMessage;

  private List<MyPurchasesModel> myPurchasesModels;

  public MyPurchasesSection(String title, String emptyMessage,
      List<MyPurchasesModel> myPurchasesModels) {
    this.title = title;
    this.emptyMessage = emptyMessage;
    this.myPurchasesModels = myPurchasesModels;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public String getEmptyMessage() {
    return emptyMessage;
  }

  @Override
  public List<MyPurchasesModel> getItems() {
    return myPurchasesModels;
  }

  @Override
  public int getEmptyViewType() {
    return 103;
  }

  @Override
  public int getHeaderViewType() {
    return 102;
  }
}
