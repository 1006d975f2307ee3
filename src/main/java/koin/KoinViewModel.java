package koin;

import androidx.lifecycle.ViewModel;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

/**
 * ViewModel whose getKoin always hands itself to KoinComponent.DefaultImpls.getKoin, so subclasses can look up dependencies
 * without holding a container.
 */
public class KoinViewModel extends ViewModel implements KoinComponent {
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
