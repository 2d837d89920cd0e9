/*
 * A one-method callback the game passes to login; lambdas fit it.
 */
package prj.chameleon.channelapi;

/** Tells the game of account changes raised inside the channel's SDK. */
public interface IAccountActionListener {
    void onAccountLogout();
}
