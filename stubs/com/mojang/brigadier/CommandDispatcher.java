// Stand-in for Brigadier's CommandDispatcher, its node builder and context.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.*;
import java.util.function.*;

public class CommandDispatcher<S>
{
    private final Node<S> root = new Node<>("", true);

    public void register(Node<S> node)
    {
        root.then(node);
    }

    public int execute(String input, S source)
    {
        Node<S> node = root;
        Map<String, String> arguments = new HashMap<>();
        CommandSyntaxException unknown = new CommandSyntaxException("Unknown or incomplete command");
        for (String word : input.trim().split(" +"))
        {
            // Brigadier parses arguments by their type and weighs every matching child. This stub
            // takes the first child whose requirement passes and lets an argument node accept any
            // word.
            node = node.children.stream()
                .filter(child -> child.requirement.test(source) && (!child.literal || child.name.equals(word)))
                .findFirst().orElseThrow(() -> unknown);
            if (!node.literal) arguments.put(node.name, word);
        }
        if (node.command == null) throw unknown;
        return node.command.applyAsInt(new Context<>(source, arguments));
    }

    public static class Node<S>
    {
        final String name;
        final boolean literal;
        final List<Node<S>> children = new ArrayList<>();
        Predicate<S> requirement = source -> true;
        ToIntFunction<Context<S>> command;

        public Node(String name, boolean literal)
        {
            this.name = name;
            this.literal = literal;
        }

        public Node<S> then(Node<S> child)
        {
            children.add(child);
            return this;
        }

        public Node<S> requires(Predicate<S> requirement)
        {
            this.requirement = requirement;
            return this;
        }

        public Node<S> executes(ToIntFunction<Context<S>> command)
        {
            this.command = command;
            return this;
        }
    }

    public record Context<S>(S getSource, Map<String, String> arguments)
    {
    }
}
