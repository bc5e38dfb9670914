package n9;

import java.util.List;

import app.core2.zo0;

/** Stand-in for a Mobile Ads script function value (not served): type only. */
public interface j_2 extends p {
    p a(zo0 evaluator, List<p> args);
}
