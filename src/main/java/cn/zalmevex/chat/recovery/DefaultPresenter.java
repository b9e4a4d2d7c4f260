/*
 * Presenter whose only customization is handing BasePresenter a new PresenterModel.
 */
package cn.zalmevex.chat.recovery;

public class DefaultPresenter extends BasePresenter {
    public DefaultPresenter() {
        super(new PresenterModel());
    }
}
