// Stand-in for SectionedRecyclerView's SectionedRecyclerViewAdapter (com.truizlop is not served):
// a RecyclerView adapter that lays out each section as a header, its items and, where the
// subclass says so, a footer, and hands each row to the subclass's create/bind method.
package com.truizlop.sectionedrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder,
        VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_SECTION_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;

    private int[] sectionOf = new int[0];
    private int[] positionOf = new int[0];
    private int[] typeOf = new int[0];

    /** 按各段的条目数重算每一行是哪一段的页眉、条目还是页脚 */
    private void setupIndices() {
        int count = 0;
        int sections = getSectionCount();
        for (int s = 0; s < sections; s++) {
            count += 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
        }
        sectionOf = new int[count];
        positionOf = new int[count];
        typeOf = new int[count];
        int row = 0;
        for (int s = 0; s < sections; s++) {
            mark(row++, s, -1, TYPE_SECTION_HEADER);
            int items = getItemCountForSection(s);
            for (int i = 0; i < items; i++) {
                mark(row++, s, i, TYPE_ITEM);
            }
            if (hasFooterInSection(s)) {
                mark(row++, s, -1, TYPE_SECTION_FOOTER);
            }
        }
    }

    private void mark(int row, int section, int position, int type) {
        sectionOf[row] = section;
        positionOf[row] = position;
        typeOf[row] = type;
    }

    @Override
    public int getItemCount() {
        setupIndices();
        return typeOf.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Each row's type is one of the three fixed constants in this stub, unlike
        // SectionedRecyclerView, whose subclasses can override per-section header, footer and item
        // view types.
        return typeOf[position];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_SECTION_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int section = sectionOf[position];
        if (typeOf[position] == TYPE_SECTION_HEADER) {
            onBindSectionHeaderViewHolder((H) holder, section);
        } else if (typeOf[position] == TYPE_SECTION_FOOTER) {
            onBindSectionFooterViewHolder((F) holder, section);
        } else {
            onBindItemViewHolder((VH) holder, section, positionOf[position]);
        }
    }

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);
}
