/*
 * Renders the user's childcare notes as cards in a RecyclerView. Lists come in through submitList
 * or updateData, ListAdapter diffs them with ChildcareNoteDiffCallback, and onBindViewHolder maps
 * each note's embedded childcare through ChildcareMapper before filling the card. Every holder
 * gets the listener at creation, and each bind attaches a ChildcareNoteCallback for the bound
 * item.
 */
package app.preschool.list;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.rentadex.kidsmap.R;
import com.rentadex.kidsmap.databinding.HolderChildcareNoteBinding;
import com.rentadex.kidsmap.mvvm.model.data.childcare.ChildcareData;
import com.rentadex.kidsmap.mvvm.model.data.childcare.note.ChildcareNoteAttributes;
import com.rentadex.kidsmap.mvvm.model.data.childcare.note.GetChildcareNoteAttributesResBody;

import java.util.List;

import app.base.BaseViewHolder;
import app.childcare.ChildcareMapper;
import app.preschool.holder.ChildcareNoteCallback;
import app.preschool.holder.ChildcareNoteHolder;
import childcare.types.ChildcareCategory;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one card per childcare note, the twin of PreschoolNoteAdapter.
 */
public final class ChildcareNoteAdapter extends ListAdapter<GetChildcareNoteAttributesResBody.Data, ChildcareNoteHolder> {

    public final ChildcareNoteListener listener;

    public ChildcareNoteAdapter(ChildcareNoteListener listener) {
        super(new ChildcareNoteDiffCallback());
        this.listener = listener;
    }

    public void updateData(List<GetChildcareNoteAttributesResBody.Data> data) {
        // The diff against the current list runs in the background, and passing the same list
        // instance again shows no change.
        submitList(data);
    }

    @Override
    public ChildcareNoteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildcareNoteHolder(parent, listener);
    }

    /**
     * Binds one note: the childcare's name, ownership label and tint, address, the five note texts,
     * and a click handler for this item.
     */
    @Override
    public void onBindViewHolder(ChildcareNoteHolder holder, int position) {
        GetChildcareNoteAttributesResBody.Data data = getItem(position);
        HolderChildcareNoteBinding binding = holder.binding;
        ChildcareNoteAttributes attributes = data.getAttributes();
        ChildcareData childcareData = ChildcareMapper.INSTANCE.toChildcareData(attributes.getChildcare().getData().getAttributes());
        binding.tvChildcareName.setText(childcareData.getName());
        Activity activity = holder.getActivity();
        // Throws if the holder has no activity, since the type label needs activity.getString.
        Intrinsics.checkNotNull(activity);
        int typeRes;
        ChildcareCategory category;
        // Public and FamilyLike map straight to their category; any other type is split by the
        // quasiPublic flag, e.g. a childcare that is neither public nor family-like with
        // quasiPublic true gets the quasi-public label and QuasiPublic colour, otherwise Private.
        switch (childcareData.getType()) {
            case Public:
                typeRes = R.string.childcare_detail_type_public;
                category = ChildcareCategory.Public;
                break;
            case FamilyLike:
                typeRes = R.string.childcare_detail_type_family_like;
                category = ChildcareCategory.FamilyLike;
                break;
            default:
                typeRes = childcareData.getQuasiPublic() ? R.string.childcare_detail_type_quasi_public : R.string.childcare_detail_type_private;
                category = childcareData.getQuasiPublic() ? ChildcareCategory.QuasiPublic : ChildcareCategory.Private;
                break;
        }
        binding.tvChildcareType.setText(activity.getString(typeRes));
        // The category colour is a string parsed by Color.parseColor, so it must be a form such as
        // #RRGGBB or a named colour, or parsing throws.
        binding.tvChildcareType.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(category.getColor())));
        // City, township and street are joined with no separator between them.
        binding.tvAddress.setText(String.join("", childcareData.getAddress().getCity(), childcareData.getAddress().getTownship(), childcareData.getAddress().getStreet()));
        binding.tvSafetyNote.setText(attributes.getSafety());
        binding.tvCleaningNote.setText(attributes.getCleaning());
        binding.tvFoodNote.setText(attributes.getFood());
        binding.tvDailyRoutineNote.setText(attributes.getDailyRoutine());
        binding.tvStaffQualityNote.setText(attributes.getStaffQuality());
        // The click is registered with the holder's default options, and the callback holds this
        // holder and this note.
        BaseViewHolder.setClickListener$default(holder, binding.cvRoot, 0L, 0, false, new ChildcareNoteCallback(holder, data), 7, null);
    }

    public static final class ChildcareNoteDiffCallback extends DiffUtil.ItemCallback<GetChildcareNoteAttributesResBody.Data> {
        @Override
        public boolean areContentsTheSame(GetChildcareNoteAttributesResBody.Data oldItem, GetChildcareNoteAttributesResBody.Data newItem) {
            // Equal data means the row is not rebound.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(GetChildcareNoteAttributesResBody.Data oldItem, GetChildcareNoteAttributesResBody.Data newItem) {
            // Matching ids mark the same note, so DiffUtil moves or updates its row instead of
            // replacing it.
            return oldItem.getId() == newItem.getId();
        }
    }
}
