/*
 * Shows one fee table per semester of a course. Each row lists half-day and full-day costs per fee
 * category, hides any category that has no priced value in either class, shows the semester
 * duration, and gives a monthly average as the all-in cost divided by the duration, rounded up.
 * SlipViewHolder's isPriced decides which rows are visible and its formatCost formats each amount.
 * Titles are loaded through the application object and the remaining strings through the holder's
 * activity.
 */
package app.preschool.list;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.rentadex.kidsmap.R;
import com.rentadex.kidsmap.component.application.KidsMapApplication;
import com.rentadex.kidsmap.databinding.HolderSlipBinding;
import com.rentadex.kidsmap.mvvm.model.data.preschool.SlipData;

import app.preschool.holder.SlipViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class SlipAdapter extends ListAdapter<SlipData.Course.Semester, SlipViewHolder> {

    public SlipAdapter() {
        super(new SlipDiffCallback());
    }

    @Override
    public SlipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SlipViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(SlipViewHolder holder, int position) {
        String halfDayAverageCost;
        String title;
        Application application;
        int titleRes;
        // Position 0 gets the first-semester title, 1 the second-semester title, and later
        // positions an empty string.
        if (position != 0) {
            if (position != 1) {
                title = "";
            } else {
                application = KidsMapApplication.getApp();
                titleRes = R.string.slip_second_semester_title;
                title = application.getString(titleRes);
            }
        } else {
            application = KidsMapApplication.getApp();
            titleRes = R.string.slip_first_semester_title;
            title = application.getString(titleRes);
        }
        SlipData.Course.Semester semester = getItem(position);
        boolean isFirst = position == 0;
        HolderSlipBinding holderSlipBinding = holder.binding;
        View titleRow = holderSlipBinding.trTitle;
        // The title row is visible only at position 0, so at position 1 the title text is set on a
        // row that stays hidden.
        titleRow.setVisibility(isFirst ? View.VISIBLE : View.GONE);
        holderSlipBinding.tvTitle.setText(title);
        double duration = semester.getDuration();
        // Either class may be null; each getter below then gets null in its place.
        SlipData.Course.Semester.Class.ClassDetail clazzHalf = semester.getClass_().getHalfDay();
        SlipData.Course.Semester.Class.ClassDetail clazzFull = semester.getClass_().getFullDay();

        View tuitionRow = holderSlipBinding.trTuition;
        // A category row is shown when isPriced accepts that category's value from either the
        // half-day or the full-day class. The same rule repeats for the miscellaneous, material,
        // activity, lunch and snack rows.
        tuitionRow.setVisibility((holder.isPriced(clazzHalf == null ? null : clazzHalf.getTuition()) || holder.isPriced(clazzFull == null ? null : clazzFull.getTuition())) ? View.VISIBLE : View.GONE);
        View miscellaneousRow = holderSlipBinding.trMiscellaneous;
        miscellaneousRow.setVisibility((holder.isPriced(clazzHalf == null ? null : clazzHalf.getMiscellaneous()) || holder.isPriced(clazzFull == null ? null : clazzFull.getMiscellaneous())) ? View.VISIBLE : View.GONE);
        View materialRow = holderSlipBinding.trMaterial;
        materialRow.setVisibility((holder.isPriced(clazzHalf == null ? null : clazzHalf.getMaterial()) || holder.isPriced(clazzFull == null ? null : clazzFull.getMaterial())) ? View.VISIBLE : View.GONE);
        View activityRow = holderSlipBinding.trActivity;
        activityRow.setVisibility((holder.isPriced(clazzHalf == null ? null : clazzHalf.getActivity()) || holder.isPriced(clazzFull == null ? null : clazzFull.getActivity())) ? View.VISIBLE : View.GONE);
        View lunchRow = holderSlipBinding.trLunch;
        lunchRow.setVisibility((holder.isPriced(clazzHalf == null ? null : clazzHalf.getLunch()) || holder.isPriced(clazzFull == null ? null : clazzFull.getLunch())) ? View.VISIBLE : View.GONE);
        View snackRow = holderSlipBinding.trSnack;
        snackRow.setVisibility((holder.isPriced(clazzHalf == null ? null : clazzHalf.getSnack()) || holder.isPriced(clazzFull == null ? null : clazzFull.getSnack())) ? View.VISIBLE : View.GONE);
        // formatCost receives the duration along with each value, possibly null, and every cell
        // goes through it, including cells in hidden rows.
        holderSlipBinding.tvHalfDayAllInCost.setText(holder.formatCost(duration, clazzHalf == null ? null : clazzHalf.getAllInCost()));
        holderSlipBinding.tvHalfDayTuition.setText(holder.formatCost(duration, clazzHalf == null ? null : clazzHalf.getTuition()));
        holderSlipBinding.tvHalfDayMiscellaneous.setText(holder.formatCost(duration, clazzHalf == null ? null : clazzHalf.getMiscellaneous()));
        holderSlipBinding.tvHalfDayMaterial.setText(holder.formatCost(duration, clazzHalf == null ? null : clazzHalf.getMaterial()));
        holderSlipBinding.tvHalfDayActivity.setText(holder.formatCost(duration, clazzHalf == null ? null : clazzHalf.getActivity()));
        holderSlipBinding.tvHalfDayLunch.setText(holder.formatCost(duration, clazzHalf == null ? null : clazzHalf.getLunch()));
        holderSlipBinding.tvHalfDaySnack.setText(holder.formatCost(duration, clazzHalf == null ? null : clazzHalf.getSnack()));
        holderSlipBinding.tvFullDayAllInCost.setText(holder.formatCost(duration, clazzFull == null ? null : clazzFull.getAllInCost()));
        holderSlipBinding.tvFullDayTuition.setText(holder.formatCost(duration, clazzFull == null ? null : clazzFull.getTuition()));
        holderSlipBinding.tvFullDayMiscellaneous.setText(holder.formatCost(duration, clazzFull == null ? null : clazzFull.getMiscellaneous()));
        holderSlipBinding.tvFullDayMaterial.setText(holder.formatCost(duration, clazzFull == null ? null : clazzFull.getMaterial()));
        holderSlipBinding.tvFullDayActivity.setText(holder.formatCost(duration, clazzFull == null ? null : clazzFull.getActivity()));
        holderSlipBinding.tvFullDayLunch.setText(holder.formatCost(duration, clazzFull == null ? null : clazzFull.getLunch()));
        holderSlipBinding.tvFullDaySnack.setText(holder.formatCost(duration, clazzFull == null ? null : clazzFull.getSnack()));

        TextView durationView = holderSlipBinding.tvDuration;
        Activity activity = holder.getActivity();
        // Throws if the holder has no activity; the average-cost strings below make the same check
        // again.
        Intrinsics.checkNotNull(activity);
        durationView.setText(activity.getString(R.string.slip_semester_duration, Double.valueOf(duration)));
        TextView halfDayAverageView = holderSlipBinding.tvHalfDayAverageCost;
        // The same format resource serves both the half-day and the full-day average.
        int resId = R.string.slip_monthly_average_cost;
        if (clazzHalf == null) {
            // A missing class shows "-" instead of an average.
            halfDayAverageCost = "-";
        } else {
            Activity halfDayHost = holder.getActivity();
            Intrinsics.checkNotNull(halfDayHost);
            // The average is the all-in cost divided by the duration, rounded up to a whole
            // number. For example, 10000 over 6 gives 1666.67, shown as 1667. A duration of 0
            // gives Infinity, which becomes Integer.MAX_VALUE, or for 0/0 gives NaN, which becomes
            // 0. A null all-in cost throws.
            halfDayAverageCost = halfDayHost.getString(resId, Integer.valueOf((int) Math.ceil(clazzHalf.getAllInCost().getCost() / duration)));
        }
        halfDayAverageView.setText(halfDayAverageCost);
        TextView fullDayAverageView = holderSlipBinding.tvFullDayAverageCost;
        String fullDayAverageCost;
        if (clazzFull == null) {
            fullDayAverageCost = "-";
        } else {
            Activity fullDayHost = holder.getActivity();
            Intrinsics.checkNotNull(fullDayHost);
            fullDayAverageCost = fullDayHost.getString(resId, Integer.valueOf((int) Math.ceil(clazzFull.getAllInCost().getCost() / duration)));
        }
        fullDayAverageView.setText(fullDayAverageCost);
    }

    /**
     * Both checks use equals, so a semester whose values changed is removed and re-inserted rather
     * than rebound in place.
     */
    public static final class SlipDiffCallback extends DiffUtil.ItemCallback<SlipData.Course.Semester> {
        @Override
        public boolean areContentsTheSame(SlipData.Course.Semester oldItem, SlipData.Course.Semester newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(SlipData.Course.Semester oldItem, SlipData.Course.Semester newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
