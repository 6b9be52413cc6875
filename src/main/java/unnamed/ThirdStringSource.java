package unnamed;

final class ThirdStringSource implements StringSource 
{
    @Override
    public final String getValue()
    {
        // The returned text is fixed and the same on every call.
        return "7Qo7pCwsmI6P6imGj1qEWJ1DEYZood9DzvXvNSqxNXwwhB81RAIhXAMRBzkx5ITo0fSgbvJlKtKpE5ut8kE9O+UXl0EAug2kf+WN/psCq6yX0Y1yk98VzTOPjkTq53CTYMgvIQbFNz+9oOjYOThYy";
    }
}
