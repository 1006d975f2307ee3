/*
 * Lists a preschool's penalties. onBindViewHolder copies the penalty's date, id, rule, principle
 * and detail, swaps a known statute key for the holder's law name, and fetches the rule's text
 * from the holder's regulations object. Penalties are matched by id, and unchanged ones are not
 * rebound.
 */
package app.preschool.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.rentadex.kidsmap.databinding.HolderPreschoolPenaltyBinding;
import com.rentadex.kidsmap.mvvm.model.data.preschool.PenaltyData;

import org.json.JSONObject;

import app.preschool.holder.PreschoolPenaltyHolder;
import childcare.ChildcareRegulations;
import kotlin.jvm.internal.Intrinsics;

/**
 * One row per penalty of a preschool. The rule text is looked up in ChildcareRegulations under the
 * statute, then the rule.
 */
public final class PenaltyAdapter extends ListAdapter<PenaltyData, PreschoolPenaltyHolder> {

    /** Statute keys of ChildcareRegulations, in the order of the holder's two law names. */
    public static final String EARLY_CHILDHOOD_ACT = "幼兒教育及照顧法";
    public static final String PRESCHOOL_EDUCATORS_ACT = "教保服務人員條例";

    /**
     * No listener is taken, so penalty rows are display only.
     */
    public PenaltyAdapter() {
        super(new PenaltyDiffCallback());
    }

    @Override
    public PreschoolPenaltyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PreschoolPenaltyHolder(parent);
    }

    @Override
    public void onBindViewHolder(PreschoolPenaltyHolder holder, int position) {
        PenaltyData data = getItem(position);
        HolderPreschoolPenaltyBinding binding = holder.binding;
        binding.tvDate.setText(data.getDate());
        binding.tvPenaltyId.setText(data.getId());
        // The raw statute string both picks the shown law name and keys the regulation lookup
        // below.
        String law = data.getLaw();
        // A statute outside the two known ones is shown as it is.
        if (EARLY_CHILDHOOD_ACT.equals(law)) {
            binding.tvLawName.setText(holder.getEarlyChildhoodLawName());
        } else if (PRESCHOOL_EDUCATORS_ACT.equals(law)) {
            binding.tvLawName.setText(holder.getPreschoolEducatorLawName());
        } else {
            binding.tvLawName.setText(law);
        }
        binding.tvRule.setText(data.getRule());
        // optJSONObject gives null for a statute missing from the regulations.
        JSONObject rules = ((ChildcareRegulations) holder.getRegulationsDelegate().getValue()).regulations.optJSONObject(law);
        // optString gives an empty string for a missing rule, so an unknown statute or rule leaves
        // the detail blank rather than throwing.
        binding.tvRuleDetail.setText(rules == null ? "" : rules.optString(data.getRule()));
        binding.tvPrinciple.setText(data.getPrinciple());
        binding.tvPenaltyDetail.setText(data.getDetail());
    }

    public static final class PenaltyDiffCallback extends DiffUtil.ItemCallback<PenaltyData> {
        @Override
        public boolean areContentsTheSame(PenaltyData oldItem, PenaltyData newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(PenaltyData oldItem, PenaltyData newItem) {
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    }
}
