/*
 * Groups values per key in nodes chained in a circular doubly linked list around a sentinel head.
 * put links a new key's node just before the head, at the back; get moves its node just after the
 * head; removeLast drains groups starting from the back. keyToNode gives direct access to each
 * key's node.
 */
package cn.zalmevex.chat.recovery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import androidx.annotation.Nullable;

public class GroupedLinkedMap<K extends Poolable, V> {
	public final Map<K, Node2<K, V>> keyToNode = new HashMap<>();
	public final Node2<K, V> head = new Node2<>();

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("GroupedLinkedMap( ");
		boolean hadAtLeastOneItem = false;
		Node2<K, V> current = head.next;
		while (!current.equals(head)) {
			hadAtLeastOneItem = true;
			sb.append('{').append(current.key).append(':').append(current.size()).append("}, ");
			current = current.next;
		}
		if (hadAtLeastOneItem) {
			sb.delete(sb.length() - 2, sb.length());
		}
		return sb.append(" )").toString();
	}

	public void put(K key, V value) {
		Node2<K, V> node = keyToNode.get(key);
		if (node == null) {
			node = new Node2<>(key);
			addToFront(node);
			keyToNode.put(key, node);
		} else {
			// An equal key already maps to a node that keeps its own key instance, so the
			// passed-in key is handed to offer rather than stored.
			key.offer();
		}

		node.add(value);
	}

	@Nullable
	public V get(K key) {
		Node2<K, V> node = keyToNode.get(key);
		if (node == null) {
			// A miss still registers an empty node, so the key stays listed until removeLast
			// reaches it; pop on that node returns null.
			node = new Node2<>(key);
			keyToNode.put(key, node);
		} else {
			key.offer();
		}

		moveToFront(node);
		return node.pop();
	}

	@Nullable
	public V removeLast() {
		Node2<K, V> last = head.prev;

		// Walks from the tail; each group found empty is unlinked, removed from keyToNode and its
		// key offered, so the first non-empty group from the back supplies the value. unlink
		// leaves last.prev intact, which lets the step to the previous node still work.
		while (!last.equals(head)) {
			V removed = last.pop();
			if (removed != null) {
				return removed;
			}

			unlink(last);
			keyToNode.remove(last.key);

			((Poolable) last.key).offer();

			last = last.prev;
		}

		return null;
	}

	private void moveToFront(Node2<K, V> node) {
		unlink(node);
		node.prev = head;
		node.next = head.next;

		linkNode(node);
	}

	private void addToFront(Node2<K, V> node) {
		unlink(node);
		node.prev = head.prev;
		node.next = head;

		linkNode(node);
	}

	public static <K, V> void unlink(Node2<K, V> node) {
		Node2<K, V> prev = node.prev;
		Node2<K, V> next = node.next;

		prev.next = next;
		next.prev = prev;
	}

	public static <K, V> void linkNode(Node2<K, V> node) {
		node.next.prev = node;
		node.prev.next = node;
	}

	// Doubly linked node holding all values stored under one key
	public static class Node2<K, V> {
		public final K key;
		public Node2<K, V> prev = this;
		public Node2<K, V> next = this;
		public List<V> values;

		public Node2() {
            this(null);
        }

		public Node2(K key) {
			this.key = key;
		}

		@Nullable
		public V pop() {
			final int valueCount = size();
			if (valueCount > 0) {
                return values.remove(valueCount - 1);
            }
			return null;
		}

		public int size() {
			return values != null ? values.size() : 0;
		}

		public void add(V value) {
			if (values == null) {
                values = new ArrayList<>();
            }
			values.add(value);
		}
	}
}
