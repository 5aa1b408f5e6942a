package com.callano.taojiubao.listeners;

/**
 * Callbacks for opening and closing a details view. The boolean is passed through as given.
 */
public interface ISlideCallback {
    void openDetails(final boolean openDetails);

    void closeDetails(final boolean closeDetails);
}
