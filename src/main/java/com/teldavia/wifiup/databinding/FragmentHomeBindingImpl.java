/*
 * Binds the home fragment layout to a HomeFragment page and a HomeViewModel. It turns five Boolean
 * LiveData fields of the view model into four button texts and background colors and into the
 * visibility of a location tip, and it routes clicks to the page. Setters and LiveData change
 * callbacks only set bits in the shared mDirtyFlags word under the object's lock and then request
 * a rebind. executeBindings later takes and clears that word and redoes only the blocks whose
 * masks overlap it. Eight fixed click callbacks, built once in the constructor, funnel into
 * _internalCallbackOnClick with a source id, while two reusable holders forward to whatever page
 * is current.
 */
package com.teldavia.wifiup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.teldavia.base.binding.BaseBindingAdapterKt;
import com.teldavia.wifiup.BR;
import com.teldavia.wifiup.R;
import com.teldavia.wifiup.module.home.HomeFragment;
import com.teldavia.wifiup.module.home.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.teldavia.wifiup.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 12 to 14 in the array
        // built by mapBindings; the remaining slots come from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_pointer, 12);
        sViewsWithIds.put(R.id.tv_speed, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView6;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView7;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView8;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView9;
    // listeners
    private OnClickListenerImpl mPageOnClickTestAndroidViewViewOnClickListener;
    /**
     * Created lazily in executeBindings and then reused on later passes; setValue retargets it to
     * the current page.
     */
    private Function0Impl mPageOnClickPermissionKotlinJvmFunctionsFunction0;
    /**
     * Each callback carries a source id from 1 to 8 that _internalCallbackOnClick switches on; the
     * number in the field name is that id, not the index of the view it is attached to.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback3;

    // runtime flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover every index from 0 to 14 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching ids 0 to 4 in onFieldChange and
        // in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 5
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Clearing the tag the layout used to locate each view leaves the tags free once the views
        // are mapped.
        this.btnSpeed.setTag(null);
        this.flLocationTip.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.teldavia.wifiup.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.teldavia.wifiup.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.teldavia.wifiup.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.teldavia.wifiup.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.teldavia.wifiup.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.teldavia.wifiup.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.teldavia.wifiup.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.teldavia.wifiup.generated.callback.OnClickListener(this, 3);
        // Ending with invalidateAll makes the first executeBindings bind every expression,
        // including the click callbacks that depend only on bit 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0x1 to 0x10 mark the five LiveData fields, 0x20 the page, 0x40 the view
                // model and 0x80 a full rebind. Assigning 0x80 instead of OR-ing is enough because
                // every mask tested in executeBindings contains 0x80; for example 0x80 & 0xc2 =
                // 0x80, so the first status button is rebound.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter whose rebind has not
            // run yet; there are no included layouts to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.page and BR.viewModel are the ids sent by notifyPropertyChanged in setPage and
        // setViewModel. Any other id returns false, telling the caller the variable does not
        // belong to this layout.
        if (BR.page == variableId) {
            setPage((com.teldavia.wifiup.module.home.HomeFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.teldavia.wifiup.module.home.HomeFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // The page only feeds the two page listeners, which are tested with mask 0xa0 (page
            // bit plus full rebind).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view model feeds every LiveData block, so 0x40 is part of each mask from 0xc1 to
            // 0xd0.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id each LiveData was registered under in executeBindings: 0 status4,
        // 1 status1, 2 status3, 3 permission, 4 status2. Returning true tells the caller a rebind
        // is needed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOHandleBtnStatus4((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOHandleBtnStatus1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelOHandleBtnStatus3((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelOPermissionStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelOHandleBtnStatus2((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOHandleBtnStatus4(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOHandleBtnStatus4, int fieldId) {
        // A LiveData change arrives with BR._all; any other field id is ignored and sets no bit.
        // The four handlers below follow the same rule with their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOHandleBtnStatus1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOHandleBtnStatus1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOHandleBtnStatus3(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOHandleBtnStatus3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOPermissionStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOPermissionStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOHandleBtnStatus2(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOHandleBtnStatus2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that lands while
            // binding is in progress sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read into locals once, so the whole pass uses one page and one view
        // model even if a setter runs in the meantime.
        HomeFragment page = mPage;
        HomeViewModel viewModel = mViewModel;
        Function0Impl pageOnClickPermission = null;
        OnClickListenerImpl pageOnClickTest = null;
        String status4Text = null;
        String status4Color = null;
        String status1Color = null;
        String status1Text = null;
        String status3Text = null;
        String status3Color = null;
        boolean locationTipShow = false;
        String status2Color = null;
        String status2Text = null;

        // With a null page both listener locals stay null, and the adapters further down receive
        // null listeners.
        if ((dirtyFlags & 0xa0L) != 0 && page != null) {
            // read page::onClickPermission
            if (mPageOnClickPermissionKotlinJvmFunctionsFunction0 == null) {
                mPageOnClickPermissionKotlinJvmFunctionsFunction0 = new Function0Impl();
            }
            // For a non-null page setValue returns the holder itself, so the same instance is
            // handed out on every pass.
            pageOnClickPermission = mPageOnClickPermissionKotlinJvmFunctionsFunction0.setValue(page);
            // read page::onClickTest
            if (mPageOnClickTestAndroidViewViewOnClickListener == null) {
                mPageOnClickTestAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            pageOnClickTest = mPageOnClickTestAndroidViewViewOnClickListener.setValue(page);
        }
        // 0xdf is every bit except the page bit 0x20, so a page-only change skips all LiveData
        // reads.
        if ((dirtyFlags & 0xdfL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                MutableLiveData<Boolean> viewModelOHandleBtnStatus4 = null;
                if (viewModel != null) {
                    // read viewModel.OHandleBtnStatus4
                    viewModelOHandleBtnStatus4 = viewModel.getOHandleBtnStatus4();
                }
                // Registering on every pass moves the observer to whichever LiveData the current
                // view model returns; with a null argument any earlier registration for id 0 is
                // dropped.
                updateLiveDataRegistration(0, viewModelOHandleBtnStatus4);
                // safeUnbox turns a null view model, a null LiveData or a null value into false,
                // which selects the second text and color below.
                boolean handled = ViewDataBinding.safeUnbox(viewModelOHandleBtnStatus4 != null ? viewModelOHandleBtnStatus4.getValue() : null);
                if (handled) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                }
                // Example: a value of true gives the first string and "#1E6BF7"; false or null
                // gives the second string and "#FFB35F". The three blocks below apply the same
                // choice to their own fields.
                status4Text = handled ? "已处理" : "去处理";
                status4Color = handled ? "#1E6BF7" : "#FFB35F";
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                MutableLiveData<Boolean> viewModelOHandleBtnStatus1 = null;
                if (viewModel != null) {
                    // read viewModel.OHandleBtnStatus1
                    viewModelOHandleBtnStatus1 = viewModel.getOHandleBtnStatus1();
                }
                updateLiveDataRegistration(1, viewModelOHandleBtnStatus1);
                boolean handled = ViewDataBinding.safeUnbox(viewModelOHandleBtnStatus1 != null ? viewModelOHandleBtnStatus1.getValue() : null);
                if (handled) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x100000L;
                }
                status1Color = handled ? "#1E6BF7" : "#FFB35F";
                status1Text = handled ? "已处理" : "去处理";
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                MutableLiveData<Boolean> viewModelOHandleBtnStatus3 = null;
                if (viewModel != null) {
                    // read viewModel.OHandleBtnStatus3
                    viewModelOHandleBtnStatus3 = viewModel.getOHandleBtnStatus3();
                }
                updateLiveDataRegistration(2, viewModelOHandleBtnStatus3);
                boolean handled = ViewDataBinding.safeUnbox(viewModelOHandleBtnStatus3 != null ? viewModelOHandleBtnStatus3.getValue() : null);
                if (handled) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                }
                status3Text = handled ? "已处理" : "去处理";
                status3Color = handled ? "#1E6BF7" : "#FFB35F";
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                MutableLiveData<Boolean> viewModelOPermissionStatus = null;
                if (viewModel != null) {
                    // read viewModel.oPermissionStatus
                    viewModelOPermissionStatus = viewModel.getOPermissionStatus();
                }
                // The tip is shown when the permission value is false or unknown: null unboxes to
                // false, and that is negated to true.
                updateLiveDataRegistration(3, viewModelOPermissionStatus);
                // read !viewModel.oPermissionStatus
                locationTipShow = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelOPermissionStatus != null ? viewModelOPermissionStatus.getValue() : null)));
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                MutableLiveData<Boolean> viewModelOHandleBtnStatus2 = null;
                if (viewModel != null) {
                    // read viewModel.OHandleBtnStatus2
                    viewModelOHandleBtnStatus2 = viewModel.getOHandleBtnStatus2();
                }
                updateLiveDataRegistration(4, viewModelOHandleBtnStatus2);
                boolean handled = ViewDataBinding.safeUnbox(viewModelOHandleBtnStatus2 != null ? viewModelOHandleBtnStatus2.getValue() : null);
                if (handled) {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x400000L;
                }
                status2Color = handled ? "#1E6BF7" : "#FFB35F";
                status2Text = handled ? "已处理" : "去处理";
            }
        }
        // Uses the same 0xa0 mask as the read above, so the listeners are set only when they were
        // just recomputed; a null page passes null to both adapters.
        if ((dirtyFlags & 0xa0L) != 0) {
            BaseBindingAdapterKt.throttleClick(this.btnSpeed, pageOnClickTest, null);
            BaseBindingAdapterKt.bindThrottleClick(this.mboundView11, pageOnClickPermission, null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            BaseBindingAdapterKt.isShow(this.flLocationTip, locationTipShow, null, null, null);
        }
        // The eight fixed callbacks never change, so they are attached only on a full rebind and
        // not when the page or the view model changes.
        if ((dirtyFlags & 0x80L) != 0) {
            com.teldavia.base.binding.BaseBindingAdapterKt.throttleClick(this.mboundView1, mCallback1, null);
            com.teldavia.base.binding.BaseBindingAdapterKt.throttleClick(this.mboundView2, mCallback2, null);
            com.teldavia.base.binding.BaseBindingAdapterKt.throttleClick(this.mboundView3, mCallback3, null);
            com.teldavia.base.binding.BaseBindingAdapterKt.throttleClick(this.mboundView4, mCallback4, null);
            // mboundView6 to mboundView9 receive source ids 5 to 8, which _internalCallbackOnClick
            // maps to onClickWiFI arguments 1, 3, 4 and 2.
            com.teldavia.base.binding.BaseBindingAdapterKt.throttleClick(this.mboundView6, mCallback5, null);
            com.teldavia.base.binding.BaseBindingAdapterKt.throttleClick(this.mboundView7, mCallback6, null);
            com.teldavia.base.binding.BaseBindingAdapterKt.throttleClick(this.mboundView8, mCallback7, null);
            com.teldavia.base.binding.BaseBindingAdapterKt.throttleClick(this.mboundView9, mCallback8, null);
        }
        // Each status button shows one LiveData field, gated by that field's mask: mboundView6
        // status1, mboundView7 status2, mboundView8 status3, mboundView9 status4.
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, status1Text);
            BaseBindingAdapterKt.bindQMUIDrawableBgColor(this.mboundView6, status1Color);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, status2Text);
            BaseBindingAdapterKt.bindQMUIDrawableBgColor(this.mboundView7, status2Color);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, status3Text);
            BaseBindingAdapterKt.bindQMUIDrawableBgColor(this.mboundView8, status3Color);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, status4Text);
            BaseBindingAdapterKt.bindQMUIDrawableBgColor(this.mboundView9, status4Color);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // page
        com.teldavia.wifiup.module.home.HomeFragment page = mPage;
        // page != null
        boolean pageJavaLangObjectNull = false;
        // page.onClickWiFI(1)
        boolean page1 = false;
        // page.onClickWiFI(3)
        boolean page2 = false;
        // page.onClickWiFI(2)
        boolean page3 = false;
        // page.onClickWiFI(4)
        boolean page4 = false;
        // page.onClickWiFI(0)
        boolean page5 = false;

        // page is read once. This first switch only checks that it is non-null for the given
        // source id, and the second switch makes the call, so a click while no page is set does
        // nothing.
        switch(sourceId) {
            case 1: {
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    page5 = true;
                }
                break;
            }
            case 2: {
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    page1 = true;
                }
                break;
            }
            case 3: {
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    page3 = true;
                }
                break;
            }
            case 4: {
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    page2 = true;
                }
                break;
            }
            case 5: {
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    page1 = true;
                }
                break;
            }
            case 6: {
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    page2 = true;
                }
                break;
            }
            case 7: {
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    page4 = true;
                }
                break;
            }
            case 8: {
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    page3 = true;
                }
                break;
            }
        }

        // Source ids map to onClickWiFI arguments as follows: 1 to 0, 2 to 1, 3 to 2, 4 to 3, 5 to
        // 1, 6 to 3, 7 to 4, 8 to 2; an id outside 1 to 8 falls through both switches.
        switch(sourceId) {
            case 1: {
                if(page5) {
                    page.onClickWiFI(0);
                }
                break;
            }
            case 2: {
                if(page1) {
                    page.onClickWiFI(1);
                }
                break;
            }
            case 3: {
                if(page3) {
                    page.onClickWiFI(2);
                }
                break;
            }
            case 4: {
                if(page2) {
                    page.onClickWiFI(3);
                }
                break;
            }
            case 5: {
                if(page1) {
                    page.onClickWiFI(1);
                }
                break;
            }
            case 6: {
                if(page2) {
                    page.onClickWiFI(3);
                }
                break;
            }
            case 7: {
                if(page4) {
                    page.onClickWiFI(4);
                }
                break;
            }
            case 8: {
                if(page3) {
                    page.onClickWiFI(2);
                }
                break;
            }
        }
    }

    // Listener Stub Implementations
    public static class Function0Impl implements Function0<Unit> {
        private HomeFragment value;

        public Function0Impl setValue(HomeFragment value) {
            this.value = value;
            // Returning null for a null page makes the binding pass a null listener to the adapter
            // instead of a holder with no target.
            return value == null ? null : this;
        }

        @Override
        public Unit invoke() {
            // Reached only after setValue returned this holder, so value is non-null then; the
            // Unit result is null.
            value.onClickPermission();
            return null;
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private HomeFragment value;

        public OnClickListenerImpl setValue(HomeFragment value) {
            this.value = value;
            // Same rule as Function0Impl.setValue: a null page yields a null listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onClickTest(view);
        }
    }
}
