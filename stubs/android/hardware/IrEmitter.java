// Stand-in for a device's IR emitter, which this machine lacks: the system's IR service, which
// whoever starts the app in Robolectric registers under Context.CONSUMER_IR_SERVICE.
package android.hardware;

import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/** Says whether it has an emitter, and records each carrier frequency and pattern it sends. */
public class IrEmitter implements IConsumerIrService {
	public final List<Integer> frequencies = new ArrayList<>();
	public final List<int[]> patterns = new ArrayList<>();
	private final boolean hasEmitter;

	public IrEmitter(boolean hasEmitter) {
		this.hasEmitter = hasEmitter;
	}

	@Override
	public boolean hasIrEmitter() {
		return hasEmitter;
	}

	@Override
	public void transmit(String packageName, int carrierFrequency, int[] pattern) {
		frequencies.add(carrierFrequency);
		patterns.add(pattern);
	}

	@Override
	public int[] getCarrierFrequencies() {
		return new int[] {30000, 60000};
	}

	@Override
	public IBinder asBinder() {
		return null;
	}
}
