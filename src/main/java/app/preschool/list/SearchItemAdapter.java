/*
 * Shows a mixed list of map search results, with preschool rows and childcare rows each using
 * their own holder through view types 1 and 2. Each bind compares the row with the one before it.
 * A row of the same kind hides the type header, and a row that also has the same city hides the
 * city label, so grouping only shows when the submitted list keeps such rows next to each other.
 * The rest of the bind fills in the name, the type label and tint, the address and a click
 * callback.
 */
package app.preschool.list;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.rentadex.kidsmap.R;
import com.rentadex.kidsmap.databinding.HolderChildcareSearchItemBinding;
import com.rentadex.kidsmap.databinding.HolderPreschoolSearchItemBinding;
import kotlin.NoWhenBranchMatchedException;

import app.base.BaseViewHolder;
import app.childcare.ChildcareSimpleData;
import app.preschool.holder.ChildcareCallback;
import app.preschool.holder.ChildcareSearchHolder;
import app.preschool.holder.PreschoolCallback;
import app.preschool.holder.PreschoolSearchHolder;
import kotlin.jvm.internal.Intrinsics;
import app.data.mapper.PreschoolSimple;
import app.model.ChildcareResult;
import app.model.MapResult;
import app.model.PreschoolResult;
import childcare.types.ChildcareCategory;
import childcare.types.OperatorCategory;
import childcare.types.OperatorType;
import childcare.types.Ownership;
import app.ui.base.BaseBindingViewHolder;



public final class SearchItemAdapter extends ListAdapter<MapResult, RecyclerView.ViewHolder> {

    /**
     * Passed into every holder that onCreateViewHolder builds.
     */
    public final SearchResultListener listener;

    public SearchItemAdapter(SearchResultListener listener) {
        super(new SearchItemDiffCallback());
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks a preschool and type 2 a childcare; onCreateViewHolder relies on these same
        // numbers. A null item or any other MapResult subtype throws.
        MapResult data = getItem(position);
        if (data instanceof PreschoolResult) {
            return 1;
        }
        if (data instanceof ChildcareResult) {
            return 2;
        }
        // sneakyThrow throws rather than returning; the throw keyword here only tells the compiler
        // that the method ends, while the checked Exception passes through getItemViewType without
        // being declared.
        throw sneakyThrow(new Exception("unknown data: " + data));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingViewHolder holder;
        // Must agree with getItemViewType: 1 builds a PreschoolSearchHolder, 2 a
        // ChildcareSearchHolder, and any other value throws.
        if (viewType != 1) {
            if (viewType == 2) {
                holder = new ChildcareSearchHolder(parent, listener);
            } else {
                throw sneakyThrow(new Exception("unknown viewType: " + viewType));
            }
        } else {
            holder = new PreschoolSearchHolder(parent, listener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PreschoolResult currentPreschool;
        ChildcareResult currentChildcare;
        // The first row has no previous item, so hasHeader stays false and that row always shows
        // both its type and its city.
        MapResult previous = position == 0 ? null : getItem(position - 1);
        MapResult data = getItem(position);

        // True when the previous row is of the same kind, and true hides the type header. A change
        // of kind, as in preschool followed by childcare, shows the header again.
        boolean hasHeader = (previous instanceof PreschoolResult) && (data instanceof PreschoolResult)
                || (previous instanceof ChildcareResult) && (data instanceof ChildcareResult);

        if (data instanceof PreschoolResult) {
            boolean hasCity = false;
            if (hasHeader) {
                if (previous instanceof PreschoolResult) {
                    currentPreschool = (PreschoolResult) previous;
                } else {
                    currentPreschool = null;
                }
                String city = null;
                PreschoolSimple previousData;
                // A previous row with null data leaves city null; the comparison below then
                // matches only a current city that is also null.
                if (!(currentPreschool == null || (previousData = currentPreschool.getData()) == null)) {
                    city = previousData.getCity();
                }
                // areEqual is a null-safe equals, so two null cities count as equal. hasCity can
                // only become true when hasHeader is already true.
                hasCity = Intrinsics.areEqual(city, ((PreschoolResult) data).getData().getCity());
            }
            PreschoolSearchHolder preschoolSearchHolder = (PreschoolSearchHolder) holder;
            PreschoolResult preschoolResult = (PreschoolResult) data;

            HolderPreschoolSearchItemBinding holderPreschoolSearchItemBinding = preschoolSearchHolder.binding;
            View typeView = holderPreschoolSearchItemBinding.tvType;
            // Take the rows preschool/X, preschool/X,
            // preschool/Y, childcare/Y. The first shows type and city, the second shows neither,
            // and the third shows only the city. The fourth shows both because the kind changed.
            typeView.setVisibility(!hasHeader ? View.VISIBLE : View.GONE);
            View cityView = holderPreschoolSearchItemBinding.tvCity;
            // True hides the city label, so the city is only printed where the kind or the city
            // changes.
            cityView.setVisibility(!hasCity ? View.VISIBLE : View.GONE);
            PreschoolSimple preschool = preschoolResult.getData();
            holderPreschoolSearchItemBinding.tvCity.setText(preschool.getCity());
            holderPreschoolSearchItemBinding.tvPreschoolName.setText(preschool.getName());
            TextView textView = holderPreschoolSearchItemBinding.tvPreschoolType;
            // Maps the type's ordinal to its branch number (1..3)
            int[] typeMapping = {1, 2, 3};
            Activity activity;
            int typeRes;
            switch (typeMapping[OperatorCategory.Companion.from(preschool.getType()).ordinal()]) {
                case 1:
                    activity = preschoolSearchHolder.getActivity();
                    // Throws if the holder has no activity to load the label from.
                    Intrinsics.checkNotNull(activity);
                    typeRes = R.string.preschool_detail_type_public;
                    break;
                case 2:
                    activity = preschoolSearchHolder.getActivity();
                    Intrinsics.checkNotNull(activity);
                    typeRes = R.string.preschool_detail_type_nonprofit;
                    break;
                case 3:
                    activity = preschoolSearchHolder.getActivity();
                    Intrinsics.checkNotNull(activity);
                    if (!preschool.getQuasiPublic()) {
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
            TextView typeTintView = holderPreschoolSearchItemBinding.tvPreschoolType;
            OperatorType operatorType;
            // Repeats the label's case choice to pick the tint, so the two blocks must stay in
            // step.
            int typeCase = typeMapping[OperatorCategory.Companion.from(preschool.getType()).ordinal()];
            if (typeCase == 1) {
                operatorType = OperatorType.Public;
            } else if (typeCase == 2) {
                operatorType = OperatorType.Nonprofit;
            } else if (typeCase == 3) {
                operatorType = !preschool.getQuasiPublic() ? OperatorType.Private : OperatorType.QuasiPublic;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            typeTintView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(operatorType.getColor())));
            // Only township and street are joined here, with no separator; the city goes to
            // tvCity, which may be hidden.
            holderPreschoolSearchItemBinding.tvAddress.setText(String.join("", preschool.getTownship(), preschool.getStreet()));

            LinearLayout linearLayout = holderPreschoolSearchItemBinding.llRoot;
            // The callback keeps this bind's preschoolResult, so a click reports the item that was
            // shown.
            BaseViewHolder.setClickListener$default(preschoolSearchHolder, linearLayout, 0L, 0, false, new PreschoolCallback(preschoolSearchHolder, preschoolResult), 7, null);
        } else if (data instanceof ChildcareResult) {
            boolean hasCity = false;
            if (hasHeader) {
                if (previous instanceof ChildcareResult) {
                    currentChildcare = (ChildcareResult) previous;
                } else {
                    currentChildcare = null;
                }
                String city = null;
                ChildcareSimpleData previousData;
                if (!(currentChildcare == null || (previousData = currentChildcare.getData()) == null)) {
                    city = previousData.getCity();
                }
                // Uses the same hiding rules as the preschool branch, but only childcare rows are
                // compared with each other.
                hasCity = Intrinsics.areEqual(city, ((ChildcareResult) data).getData().getCity());
            }
            ChildcareSearchHolder childcareSearchHolder = (ChildcareSearchHolder) holder;
            ChildcareResult childcareResult = (ChildcareResult) data;

            HolderChildcareSearchItemBinding holderChildcareSearchItemBinding = childcareSearchHolder.binding;
            View typeView = holderChildcareSearchItemBinding.tvType;
            typeView.setVisibility(!hasHeader ? View.VISIBLE : View.GONE);
            View cityView = holderChildcareSearchItemBinding.tvCity;
            cityView.setVisibility(!hasCity ? View.VISIBLE : View.GONE);
            ChildcareSimpleData childcare = childcareResult.getData();
            holderChildcareSearchItemBinding.tvCity.setText(childcare.getCity());
            holderChildcareSearchItemBinding.tvChildcareName.setText(childcare.getName());
            TextView textView = holderChildcareSearchItemBinding.tvChildcareType;
            // Maps the type's ordinal to its branch number (1..3)
            int[] ownershipMapping = {1, 3, 2};
            Activity activity;
            int typeRes;
            // This mapping is not the identity. Ownership ordinal 0 goes to case 1 (public),
            // ordinal 1 to case 3 (private or quasi-public) and ordinal 2 to case 2 (family-like).
            // Reordering either the enum or the array changes which label and colour a row gets.
            switch (ownershipMapping[Ownership.Companion.from(childcare.getType()).ordinal()]) {
                case 1:
                    activity = childcareSearchHolder.getActivity();
                    Intrinsics.checkNotNull(activity);
                    typeRes = R.string.childcare_detail_type_public;
                    break;
                case 2:
                    activity = childcareSearchHolder.getActivity();
                    Intrinsics.checkNotNull(activity);
                    typeRes = R.string.childcare_detail_type_family_like;
                    break;
                case 3:
                    activity = childcareSearchHolder.getActivity();
                    Intrinsics.checkNotNull(activity);
                    if (!childcare.getQuasiPublic()) {
                        typeRes = R.string.childcare_detail_type_private;
                        break;
                    } else {
                        typeRes = R.string.childcare_detail_type_quasi_public;
                        break;
                    }
                default:
                    throw new NoWhenBranchMatchedException();
            }
            textView.setText(activity.getString(typeRes));
            TextView typeTintView = holderChildcareSearchItemBinding.tvChildcareType;
            ChildcareCategory childcareCategory;
            // Uses the same mapping as the label so that the colour matches it; ordinal 1 with
            // quasiPublic true gives ChildcareCategory.QuasiPublic.
            int ownershipCase = ownershipMapping[Ownership.Companion.from(childcare.getType()).ordinal()];
            if (ownershipCase == 1) {
                childcareCategory = ChildcareCategory.Public;
            } else if (ownershipCase == 2) {
                childcareCategory = ChildcareCategory.FamilyLike;
            } else if (ownershipCase == 3) {
                childcareCategory = !childcare.getQuasiPublic() ? ChildcareCategory.Private : ChildcareCategory.QuasiPublic;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            typeTintView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(childcareCategory.getColor())));
            // Township and street are concatenated without a space, as in the preschool branch.
            holderChildcareSearchItemBinding.tvAddress.setText(String.join("", childcare.getTownship(), childcare.getStreet()));

            LinearLayout linearLayout = holderChildcareSearchItemBinding.llRoot;
            // The callback keeps this bind's childcareResult for the click.
            BaseViewHolder.setClickListener$default(childcareSearchHolder, linearLayout, 0L, 0, false, new ChildcareCallback(childcareSearchHolder, childcareResult), 7, null);
        }
    }

    // Lets a checked exception escape from methods that declare none
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast checks nothing and the original throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...) so
        // the compiler accepts the end of the method.
        throw (T) thrown;
    }

    /**
     * areContentsTheSame compares with equals, but areItemsTheSame compares references, so an
     * equal item arriving as a new instance makes areItemsTheSame return false.
     */
    public static final class SearchItemDiffCallback extends DiffUtil.ItemCallback<MapResult> {
        @Override
        public boolean areContentsTheSame(MapResult oldItem, MapResult newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(MapResult oldItem, MapResult newItem) {
            // Because the match is by identity, DiffUtil treats a new instance as a removal plus
            // an insert, and areContentsTheSame only runs for the same instance.
            return oldItem == newItem;
        }
    }
}
