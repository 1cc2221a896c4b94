/*
 * One object plays three roles, picked by the interface it is used through. As a DataLoaderFactory
 * it chooses a fetcher from kind. As an EmojiLoader it runs initialization on a background
 * executor that has at most one thread. As an InstanceSource it returns the connectivity system
 * service. The two-argument constructor stores the context as given, while the one-argument
 * constructor uses the application context and kind 3.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.ConnectivityManager;

import java.io.InputStream;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EmojiStartupProvider implements DataLoaderFactory, EmojiLoader, InstanceSource {
    /**
     * Only createFetcher reads this selector, and kind 3 falls through to its default branch.
     */
    public final int kind;
    public final Context context;

    public EmojiStartupProvider(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    public EmojiStartupProvider(Context context) {
        this.kind = 3;
        // The application context is stored so this object does not hold on to a shorter-lived
        // component context.
        this.context = context.getApplicationContext();
    }

    @Override // unnamed.DataLoaderFactory
    public DataLoader createFetcher(Registry registry) {
        // Kinds 0 to 2 pass this object as the fetcher's second argument, and kinds 5 to 7 map to
        // ResourceFetcher variants 0 to 2. Kind 8 asks the registry for an
        // Integer-to-AssetFileDescriptor loader. Every other kind, including 3 and 4, asks for
        // Integer-to-InputStream.
        switch (this.kind) {
            case 0:
                return new Fetcher(this.context, this);
            case 1:
                return new Fetcher(this.context, this);
            case 2:
                return new Fetcher(this.context, this);
            case 5:
                return new ResourceFetcher(this.context, 0);
            case 6:
                return new ResourceFetcher(this.context, 1);
            case 7:
                return new ResourceFetcher(this.context, 2);
            case 8:
                return new Fetcher(this.context, registry.build(Integer.class, AssetFileDescriptor.class));
            default:
                return new Fetcher(this.context, registry.build(Integer.class, InputStream.class));
        }
    }

    @Override // unnamed.EmojiLoader
    public void initialize(LoaderCallback callback) {
        // With zero core threads, a maximum of one thread and an unbounded deque, tasks queue up
        // and run one at a time. Core-thread timeout lets the worker end after 15 idle seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), new NamedThreadFactory("EmojiCompatInitializer"));
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The runnable is given the executor as well as this provider and the callback.
        threadPoolExecutor.execute(new InitRunnable(this, callback, threadPoolExecutor, 0));
    }

    @Override // unnamed.InstanceSource
    public Object get() {
        // The context here is whatever the chosen constructor stored.
        return (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
