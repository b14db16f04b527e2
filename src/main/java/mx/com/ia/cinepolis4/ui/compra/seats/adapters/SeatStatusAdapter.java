/*
 * Shows a legend of seat states in a RecyclerView, one row per SeatStatus with its label and
 * either a bitmap, a remote or local Lottie animation, or a Glide-loaded image. The adapter keeps
 * the list it receives and edits it in place. setSeatsStatus replaces that list's contents, and
 * removeSpecialSeats deletes the first entry whose label matches the special-seat string. Each is
 * followed by a full refresh.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.ia.alimentoscinepolis.App;

import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatStatus;

public class SeatStatusAdapter extends RecyclerView.Adapter<SeatStatusAdapter.ViewHolder> {
    private Context context;
    private List<SeatStatus> seatsStatus;

    public SeatStatusAdapter(Context context, List<SeatStatus> seatsStatus) {
        this.context = context;
        this.seatsStatus = seatsStatus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.item_seat_status, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The view follows fileName. A null name shows the in-memory bitmap. A name containing the
        // http resource string is loaded remotely: as a Lottie animation if it also contains the
        // JSON marker, through Glide's drawable target if it contains the GIF marker, and
        // otherwise as a bitmap. Any other name is treated as a local Lottie asset.
        SeatStatus seatStatus = seatsStatus.get(position);

        holder.status.setText(seatStatus.status);

        if (seatStatus.fileName == null) {
            holder.imgSeat.setImageBitmap(seatStatus.imageSeat);
            holder.imgSeat.setVisibility(View.VISIBLE);
            holder.lottieSeat.setVisibility(View.GONE);
        } else if (seatStatus.fileName.contains(context.getString(R.string.http))) {
            if (seatStatus.fileName.contains(context.getString(R.string.media_file_json))) {
                holder.lottieSeat.setVisibility(View.VISIBLE);
                holder.lottieSeat.setAnimationFromUrl(seatStatus.fileName);
                holder.lottieSeat.playAnimation();
                // Remote and local animations both run at 0.3 times normal speed.
                holder.lottieSeat.setSpeed(.3f);
                holder.imgSeat.setVisibility(View.GONE);
            } else if (seatStatus.fileName.contains(context.getString(R.string.media_file_gif))) {
                holder.imgSeat.setVisibility(View.VISIBLE);
                holder.lottieSeat.setVisibility(View.GONE);
                Glide
                        .with(context)
                        .load(seatStatus.fileName)
                        .crossFade()
                        .into(new GlideDrawableImageViewTarget(holder.imgSeat));
            } else {
                // Other remote images are decoded as bitmaps; the wheelchair drawable shows while
                // loading and stays if loading fails.
                holder.imgSeat.setVisibility(View.VISIBLE);
                holder.lottieSeat.setVisibility(View.GONE);
                Glide
                        .with(context)
                        .load(seatStatus.fileName)
                        .asBitmap()
                        .placeholder(R.drawable.ic_new_wheel_chair)
                        .error(R.drawable.ic_new_wheel_chair)
                        .into(new BitmapImageViewTarget(holder.imgSeat));
            }
        } else {
            // A local name without the JSON marker sets neither view, so a recycled holder keeps
            // the image and visibility of the row it showed before.
            if (seatStatus.fileName.contains(context.getString(R.string.media_file_json))) {
                holder.lottieSeat.setVisibility(View.VISIBLE);
                holder.lottieSeat.setAnimation(seatStatus.fileName);
                holder.lottieSeat.setSpeed(.3f);
                holder.imgSeat.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Clears and refills the list given to the constructor, so the caller's list changes too.
     */
    public void setSeatsStatus(List<SeatStatus> seatsStatus) {
        this.seatsStatus.clear();
        this.seatsStatus.addAll(seatsStatus);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return seatsStatus.size();
    }

    public void removeSpecialSeats() {
        // The break right after remove ends the for-each before its iterator advances, which
        // avoids ConcurrentModificationException; only the first matching label is removed. Labels
        // are compared ignoring case, against the application's string resource rather than the
        // adapter's context.
        for (SeatStatus seatStatus: seatsStatus) {
            if (seatStatus.status.equalsIgnoreCase(App.getInstance().getString(R.string.seat_selection_special_label))) {
                seatsStatus.remove(seatStatus);
                break;
            }
        }

        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView status;
        public ImageView imgSeat;
        public LottieAnimationView lottieSeat;

        public ViewHolder(View itemView) {
            super(itemView);

            status = (TextView) itemView.findViewById(R.id.tv_status);
            imgSeat = (ImageView) itemView.findViewById(R.id.img_seat);
            lottieSeat = (LottieAnimationView) itemView.findViewById(R.id.lottie_seat);
        }
    }
}
