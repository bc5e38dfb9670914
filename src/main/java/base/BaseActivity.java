package base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

/**
 * The app's activity base: inflates the binding with the given factory, sets it as the content view
 * and hands on to setupMainContent. Back goes through backHandler to the back-press dispatcher
 * (the screens' callbacks, then the fragment back stack, then finish).
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public final Function1<LayoutInflater, VB> bindingFactory;
    public VB binding;
    public final BackHandler backHandler = new BackHandler();

    public BaseActivity(Function1<? super LayoutInflater, ? extends VB> bindingFactory) {
        this.bindingFactory = (Function1<LayoutInflater, VB>) (Function1) bindingFactory;
    }

    public abstract void setupMainContent(Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = bindingFactory.invoke(getLayoutInflater());
        setContentView(binding.getRoot());
        setupMainContent(savedInstanceState);
    }

    public final class BackHandler {
        public void handleBack() {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
