/*
 * Shows a list of preschool notes in a RecyclerView, one card per note. Each bind converts the
 * note's nested preschool attributes through PreschoolMapper and shows the name, an operator-type
 * label with a matching background tint, the joined address, and the note's outdoor, indoor and
 * style texts. It then attaches a card click that carries the bound note. Holders receive the
 * listener given to the constructor, and list updates are diffed with PreschoolNoteDiffCallback.
 */
package app.preschool.list;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.rentadex.kidsmap.R;
import com.rentadex.kidsmap.databinding.HolderPreschoolNoteBinding;
import com.rentadex.kidsmap.mvvm.model.data.preschool.PreschoolData;
import com.rentadex.kidsmap.mvvm.model.data.preschool.note.GetPreschoolNoteAttributesResBody;
import com.rentadex.kidsmap.mvvm.model.data.preschool.note.PreschoolNoteAttributes;
import kotlin.NoWhenBranchMatchedException;

import app.base.BaseViewHolder;
import app.preschool.holder.PreschoolNoteCallback;
import app.preschool.holder.PreschoolNoteHolder;
import kotlin.jvm.internal.Intrinsics;
import app.data.mapper.PreschoolMapper;
import childcare.types.OperatorType;



public final class PreschoolNoteAdapter extends ListAdapter<GetPreschoolNoteAttributesResBody.Data, PreschoolNoteHolder> {

    /**
     * Handed to every holder built in onCreateViewHolder; the adapter itself never calls it.
     */
    public final PreschoolNoteListener listener;

    public PreschoolNoteAdapter(PreschoolNoteListener listener) {
        super(new PreschoolNoteDiffCallback());
        this.listener = listener;
    }

    @Override
    public PreschoolNoteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PreschoolNoteHolder(parent, listener);
    }

    @Override
    public void onBindViewHolder(PreschoolNoteHolder holder, int position) {
        GetPreschoolNoteAttributesResBody.Data note = getItem(position);
        HolderPreschoolNoteBinding holderPreschoolNoteBinding = holder.binding;
        PreschoolNoteAttributes attributes = note.getAttributes();
        // Walks attributes → preschool → data → attributes before mapping, so a null at any step
        // of that chain throws while binding this row.
        PreschoolData preschoolData = PreschoolMapper.toPreschoolData(note.getAttributes().getPreschool().getData().getAttributes());
        holderPreschoolNoteBinding.tvPreschoolName.setText(preschoolData.getName());
        TextView textView = holderPreschoolNoteBinding.tvPreschoolType;
        // Maps the type's ordinal to its branch number (1..3)
        int[] typeMapping = {1, 2, 3};
        Activity activity;
        int typeRes;
        // Chooses the label resource; case 3 is split by isQuasiPublic into the private and
        // quasi-public labels.
        switch (typeMapping[preschoolData.getType().ordinal()]) {
            case 1:
                activity = holder.getActivity();
                // Throws if the holder has no activity, so binding needs a holder attached to an
                // activity.
                Intrinsics.checkNotNull(activity);
                typeRes = R.string.preschool_detail_type_public;
                break;
            case 2:
                activity = holder.getActivity();
                Intrinsics.checkNotNull(activity);
                typeRes = R.string.preschool_detail_type_nonprofit;
                break;
            case 3:
                activity = holder.getActivity();
                Intrinsics.checkNotNull(activity);
                if (!preschoolData.isQuasiPublic()) {
                    typeRes = R.string.preschool_detail_type_private;
                    break;
                } else {
                    typeRes = R.string.preschool_detail_type_quasi_public;
                    break;
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
        textView.setText(activity.getString(typeRes));
        TextView typeTintView = holderPreschoolNoteBinding.tvPreschoolType;
        OperatorType operatorType;
        // Repeats the label's case choice to pick the tint, so the two blocks must change
        // together. For example, ordinal 2 with isQuasiPublic true gives the quasi-public label
        // and the QuasiPublic colour.
        int typeCase = typeMapping[preschoolData.getType().ordinal()];
        if (typeCase == 1) {
            operatorType = OperatorType.Public;
        } else if (typeCase == 2) {
            operatorType = OperatorType.Nonprofit;
        } else if (typeCase == 3) {
            operatorType = !preschoolData.isQuasiPublic() ? OperatorType.Private : OperatorType.QuasiPublic;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // Color.parseColor throws IllegalArgumentException if the string from getColor is not a
        // colour format it accepts.
        typeTintView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(operatorType.getColor())));
        // The empty separator concatenates city, township and street with no spaces, so "A", "B",
        // "C" shows as "ABC"; a null part is appended as the text "null".
        holderPreschoolNoteBinding.tvAddress.setText(String.join("", preschoolData.getAddress().getCity(), preschoolData.getAddress().getTownship(), preschoolData.getAddress().getStreet()));
        holderPreschoolNoteBinding.tvOutdoorNote.setText(attributes.getOutdoor());
        holderPreschoolNoteBinding.tvIndoorNote.setText(attributes.getIndoor());
        holderPreschoolNoteBinding.tvStyleNote.setText(attributes.getStyle());
        CardView cardView = holderPreschoolNoteBinding.cvRoot;
        // The callback captures note, so a click reports the item from this bind.
        BaseViewHolder.setClickListener$default(holder, cardView, 0L, 0, false, new PreschoolNoteCallback(holder, note), 7, null);
    }

    /**
     * Both checks use equals, so a note whose fields changed counts as a different item. DiffUtil
     * then removes and re-inserts that row rather than rebinding it in place.
     */
    public static final class PreschoolNoteDiffCallback extends DiffUtil.ItemCallback<GetPreschoolNoteAttributesResBody.Data> {
        @Override
        public boolean areContentsTheSame(GetPreschoolNoteAttributesResBody.Data oldItem, GetPreschoolNoteAttributesResBody.Data newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(GetPreschoolNoteAttributesResBody.Data oldItem, GetPreschoolNoteAttributesResBody.Data newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
