package com.callano.taojiubao.listeners;

/**
 * Callbacks for opening and closing a details view; smooth animates the change.
 */
public interface ISlideCallback {
    void openDetails(final boolean smooth);

    void closeDetails(final boolean smooth);
}
