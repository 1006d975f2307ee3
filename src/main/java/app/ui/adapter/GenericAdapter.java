/*
 * Base RecyclerView adapter typed by item type T and view holder VH; it adds no members of its
 * own.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

abstract public class GenericAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

}
