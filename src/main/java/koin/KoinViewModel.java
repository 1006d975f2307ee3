package koin;

import androidx.lifecycle.ViewModel;

import nn.b_2;

import on.a_2;

/**
 * ViewModel whose getKoin always hands itself to a_2.a_3.a, so subclasses can look up dependencies
 * without holding a container.
 */
public class KoinViewModel extends ViewModel implements a_2 {
    @Override
    public b_2 getKoin() {
        return a_2.a_3.a(this);
    }
}
