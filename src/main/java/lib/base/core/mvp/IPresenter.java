package lib.base.core.mvp;

import app.lifecycle.Detachable;

/**
 * A presenter; the base fragment detaches it when the fragment is destroyed.
 */
public interface IPresenter extends Detachable {
}
