/*
 * Shows purchase history in a RecyclerView as sections. Each section is a header row followed by
 * either its purchase rows or a single empty-message row. getItemCount flattens the section list
 * into three parallel per-row lists: view type, section index and item index. getItemViewType,
 * onBindViewHolder, getItem and removeItem all look positions up in those lists, so they match
 * only the data seen at the latest getItemCount. MainSectionViewHolder wraps one of three concrete
 * holders, and binding picks its branch by which one is non-null; adding or removing an item edits
 * the section's own item list and then redraws everything.
 */
package mx.com.ia.cinepolis4.ui.miscompras.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.miscompras.models.MyPurchasesModel;
import mx.com.ia.cinepolis4.ui.miscompras.models.MyPurchasesSection;

public class MyPurchasesAdapter extends
    RecyclerView.Adapter<MyPurchasesAdapter.MainSectionViewHolder> {

  /**
   * Filled by setMyPurchasesModel, which copies the sections into this list; each section and its
   * item list are still the caller's objects.
   */
  private List<MyPurchasesSection> myPurchasesModelsList = new ArrayList<>();

  /**
   * Per-row view type, rebuilt in getItemCount; for a section with two purchases followed by an
   * empty section it reads 102, item type, item type, 102, 103.
   */
  private List<Integer> viewTypes = new ArrayList<>();

  /**
   * Per-row index into myPurchasesModelsList; for the example above it reads 0, 0, 0, 1, 1.
   */
  private List<Integer> headersPositions = new ArrayList<>();

  /**
   * Per-row index into the section's items; header and empty rows store the section index instead,
   * so the example reads 0, 0, 1, 1, 1 and only purchase rows give a usable item index.
   */
  private List<Integer> itemsPositions = new ArrayList<>();


  /**
   * Called when a purchase row is clicked; it is used with no null check, so it must be set before
   * rows can be tapped.
   */
  private MyPurchasesSelectedListener compraSelectedListener;

  public void setCompraSelectedListener(MyPurchasesSelectedListener compraSelectedListener) {
    this.compraSelectedListener = compraSelectedListener;
  }

  @NonNull
  @Override
  public MainSectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // 101: purchase item, 102: section header, 103: empty section
    switch (viewType) {
      case 101:
        MyPurchasesViewHolder vh = new MyPurchasesViewHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_purchases, parent, false));
        return new MainSectionViewHolder(vh);

      case 102:
        HeaderSectionHolder vm = new HeaderSectionHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.header_my_purchases, parent, false));
        return new MainSectionViewHolder(vm);

      case 103:
        EmptySectionHolder esh = new EmptySectionHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.empty_item_my_purchases, parent, false));
        return new MainSectionViewHolder(esh);

      default:
        return new MainSectionViewHolder(new MyPurchasesViewHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_purchases, parent, false)));
    }
  }


  @Override
  public void onBindViewHolder(@NonNull MainSectionViewHolder holder, int position) {
    MyPurchasesViewHolder myPurchasesViewHolder = holder.myPurchasesViewHolder;
    HeaderSectionHolder headerSectionHolder = holder.headerSectionHolder;
    EmptySectionHolder emptySectionHolder = holder.emptySectionHolder;

    // Exactly one wrapped holder is non-null, fixed by the constructor chosen in
    // onCreateViewHolder.
    if (myPurchasesViewHolder != null) {
      final MyPurchasesSection section = myPurchasesModelsList.get(headersPositions.get(position));
      final MyPurchasesModel model = section
          .getItems().get(itemsPositions.get(position));

      Context context = myPurchasesViewHolder.tvCinemaName.getContext();
      // The model's date is turned into a string once, then formatted twice: as a full date and as
      // a showtime.
      String rawDate = DateUtil.getDateString(model.getDateTime());

      myPurchasesViewHolder.tvMovieName.setText(model.getMovieName());
      myPurchasesViewHolder.tvCinemaName.setText(model.getCinemaName());
      myPurchasesViewHolder.tvDateMovie.setText(DateUtil.getDateComingSoonComplete(rawDate));
      myPurchasesViewHolder.tvDateTimeMovie.setText(DateUtil.getShowTime(rawDate));

      // Ticket-only orders ("BOLETOS", any case) show the booking id; every other order type shows
      // the transaction number.
      String transactionNumber = !model.getOrderType().equalsIgnoreCase("BOLETOS") ?
          model.getTransactionNumber() : model.getBookingId();

      // Order types containing "ALIMENTOS", which includes "BOLETOS_ALIMENTOS", show only the last
      // four characters, so "123456789" becomes "6789" while "123" stays as it is.
      if (model.getOrderType().contains("ALIMENTOS")) {
        transactionNumber = transactionNumber.length() > 4 ?
            transactionNumber.substring(transactionNumber.length() - 4) : transactionNumber;

        myPurchasesViewHolder.tvTransactionNumber.setText(transactionNumber);

      } else {
        myPurchasesViewHolder.tvTransactionNumber.setText(transactionNumber);
      }

      // Visibility is set in both branches because holders are reused, and a row hidden for one
      // record would otherwise stay hidden for the next.
      if (model.isPurchasesRecord()) {
        myPurchasesViewHolder.tvTransactionNumber.setVisibility(View.GONE);
        myPurchasesViewHolder.tvTransactionNumberLabel.setVisibility(View.GONE);
      } else {
        myPurchasesViewHolder.tvTransactionNumber.setVisibility(View.VISIBLE);
        myPurchasesViewHolder.tvTransactionNumberLabel.setVisibility(View.VISIBLE);
      }

      // Loads the poster as a bitmap scaled to 225 by 328 pixels, with the generic image shown
      // while loading and on failure.
      Glide.with(context)
          .load(model.getPoster())
          .asBitmap()
          .fitCenter()
          .placeholder(R.drawable.img_generico_individual)
          .override(225,328)
          .error(R.drawable.img_generico_individual)
          .into(myPurchasesViewHolder.ivMoviePoster);

      myPurchasesViewHolder.ivIconPurchases.setImageResource(getIcon(model));

      // The click hands back the model captured for this binding.
      InstrumentationCallbacks.setOnClickListenerCalled(holder.itemView, view -> compraSelectedListener.onMyPurchasesSelected(model));

    } else if (headerSectionHolder != null) {
      final MyPurchasesSection section = myPurchasesModelsList.get(headersPositions.get(position));
      headerSectionHolder.tvTitlePurchases.setText(section.getTitle());

    } else if (emptySectionHolder != null) {
      final MyPurchasesSection section = myPurchasesModelsList.get(headersPositions.get(position));
      emptySectionHolder.tvEmptyMessage.setText(section.getEmptyMessage());

    } else {
      Log.e("ErrorMyPurchases", "View not found");
    }
  }

  /**
   * Rebuilds the three row lists from scratch on each call and returns their length. That is one
   * header row per section, plus either one empty row when the section has no items or one row per
   * item.
   */
  @Override
  public int getItemCount() {
    viewTypes.clear();
    headersPositions.clear();
    itemsPositions.clear();

    int items = 0;
    for (int i = 0; i < myPurchasesModelsList.size(); i++) {
      final MyPurchasesSection section = myPurchasesModelsList.get(i);

      viewTypes.add(section.getHeaderViewType());
      headersPositions.add(i);
      itemsPositions.add(i);
      items++;

      if (section.getItems().isEmpty()) {
        viewTypes.add(section.getEmptyViewType());
        headersPositions.add(i);
        itemsPositions.add(i);
        items++;
      } else {
        for (int j = 0; j < section.getItems().size(); j++) {
          final MyPurchasesModel tModel = section.getItems().get(j);

          viewTypes.add(tModel.getItemViewType());
          headersPositions.add(i);
          itemsPositions.add(j);
          items++;
        }
      }
    }

    return items;
  }

  /**
   * Reads the list built by getItemCount, so a position beyond the last rebuild throws.
   */
  @Override
  public int getItemViewType(int position) {
    return viewTypes.get(position);
  }

  /**
   * Replaces the sections and redraws; the row lists are rebuilt on the next getItemCount.
   */
  public void setMyPurchasesModel(List<MyPurchasesSection> myPurchasesModelList) {
    this.myPurchasesModelsList.clear();
    this.myPurchasesModelsList.addAll(myPurchasesModelList);
    notifyDataSetChanged();
  }

  /**
   * Meant for purchase rows; on header or empty rows the stored item index is the section index.
   */
  public MyPurchasesModel getItem(int position) {
    return myPurchasesModelsList.get(headersPositions.get(position)).getItems()
        .get(itemsPositions.get(position));
  }

  public int getItemPosition(int position) {
    return itemsPositions.get(position);
  }

  public int getHeaderPosition(int position) {
    return headersPositions.get(position);
  }

  /**
   * Removes the first item equal to the one at this row from the section's list, which is the list
   * the section was built with, then redraws. A section left with no items then shows its empty
   * row.
   */
  public void removeItem(int position) {
    MyPurchasesSection section = myPurchasesModelsList.get(headersPositions.get(position));
    MyPurchasesModel model = section.getItems()
        .get(itemsPositions.get(position));

    section.getItems().remove(model);
    notifyDataSetChanged();
  }

  /**
   * posHeader indexes the section list and posItem the section's items, matching getHeaderPosition
   * and getItemPosition for a purchase row. posItem may equal the item count to append; larger
   * values throw IndexOutOfBoundsException.
   */
  public void addItem(MyPurchasesModel model, int posHeader, int posItem) {
    myPurchasesModelsList.get(posHeader).getItems().add(posItem, model);
    notifyDataSetChanged();
  }


  /**
   * Only purchase rows (type 101) are deletable; header and empty rows are not.
   */
  public boolean canDeleteItem(int position) {
    return viewTypes.get(position) == 101;
  }

  /**
   * "BOLETOS" and any unmatched order type share the ticket icon.
   */
  private int getIcon(MyPurchasesModel model) {
    switch (model.getOrderType()) {
      case "BOLETOS_ALIMENTOS":
        return R.drawable.ico_mix;

      case "ALIMENTOS":
        return R.drawable.ico_alimentos_active;

      case "BOLETOS":

      default:
        return R.drawable.ico_boleto;
    }
  }


  public interface MyPurchasesSelectedListener {
    void onMyPurchasesSelected(MyPurchasesModel model);
  }


  public static class MyPurchasesViewHolder extends RecyclerView.ViewHolder {

    ImageView ivMoviePoster;

    TextView tvMovieName;

    TextView tvCinemaName;

    TextView tvTransactionNumber;

    TextView tvTransactionNumberLabel;

    TextView tvDateMovie;

    TextView tvDateTimeMovie;

    ImageView ivIconPurchases;

    public MyPurchasesViewHolder(View v) {
      super(v);
      this.ivMoviePoster = v.findViewById(R.id.poster_movie);
      this.tvMovieName = v.findViewById(R.id.movie_name);
      this.tvCinemaName = v.findViewById(R.id.cinema_name);
      this.tvTransactionNumber = v.findViewById(R.id.transaction_number);
      this.tvTransactionNumberLabel = v.findViewById(R.id.transaction_number_label);
      this.tvDateMovie = v.findViewById(R.id.date_purchase);
      this.tvDateTimeMovie = v.findViewById(R.id.time_movie);
      this.ivIconPurchases = v.findViewById(R.id.ico_purchases);
    }
  }

  /**
   * Wraps one of the three holders and reuses its itemView, leaving the other two fields null;
   * onBindViewHolder relies on that to choose a branch.
   */
  public static class MainSectionViewHolder extends RecyclerView.ViewHolder {

    EmptySectionHolder emptySectionHolder;

    HeaderSectionHolder headerSectionHolder;

    MyPurchasesViewHolder myPurchasesViewHolder;

    public MainSectionViewHolder(MyPurchasesViewHolder myPurchasesViewHolder) {
      super(myPurchasesViewHolder.itemView);
      this.myPurchasesViewHolder = myPurchasesViewHolder;
    }

    public MainSectionViewHolder(HeaderSectionHolder headerSectionHolder) {
      super(headerSectionHolder.itemView);
      this.headerSectionHolder = headerSectionHolder;
    }

    public MainSectionViewHolder(EmptySectionHolder emptySectionHolder) {
      super(emptySectionHolder.itemView);
      this.emptySectionHolder = emptySectionHolder;
    }
  }


  public static class HeaderSectionHolder extends RecyclerView.ViewHolder {

    TextView tvTitlePurchases;

    public HeaderSectionHolder(View v) {
      super(v);
      tvTitlePurchases = v.findViewById(R.id.label_purchases);
    }
  }

  public static class EmptySectionHolder extends RecyclerView.ViewHolder {

    TextView tvEmptyMessage;

    public EmptySectionHolder(View v) {
      super(v);
      tvEmptyMessage = v.findViewById(R.id.empty_message_purchases);
    }
  }

}
