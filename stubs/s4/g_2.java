package s4;

import kotlinx.coroutines.flow.FlowCollector;

/** Stand-in: kotlinx's FlowCollector, the receiver of a flow's values. */
public interface g_2 extends FlowCollector<Object> {
}
