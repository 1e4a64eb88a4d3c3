/*
 * Base fragment that inflates a data-binding layout chosen by the subclass, stores the binding,
 * and calls the subclass hook onReady once the view exists.
 */
package com.lw.internalmarkiting.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class BindingFragment<Binding extends ViewDataBinding> extends Fragment {

    protected Binding binding;
    protected Fragment fragment = this;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onReady runs after onCreateView has assigned binding, so subclasses can use binding
        // inside it.
        onReady();
    }

    protected ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    protected abstract void onReady();
}
