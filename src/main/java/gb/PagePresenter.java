package gb;

/**
 * Drives one part of a page (e.g. its video) with the page's lifecycle.
 */
public interface PagePresenter {

    /** The page a presenter works for. */
    interface Host {
    }

    void bind(Host host);

    void pause();

    void resume();

    void stop();
}
